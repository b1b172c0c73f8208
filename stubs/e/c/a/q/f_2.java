/*
 * Each setter fills public fields and returns this, so calls chain.
 */
package e.c.a.q;

import e.c.a.m.u.c.i_2;
import e.c.a.m.u.c.l_2;

/** Stand-in for the image library's request options, read by e.c.a.b_2's requests. */
public class f_2 {
    public i_2 centerCrop;
    public boolean preferRgb565;
    public int placeholder;
    public boolean skipMemoryCache;

    /** The downsample strategy is taken as given: the stand-in decodes at full size. */
    public f_2 u(l_2 strategy, i_2 transformation) {
        centerCrop = transformation;
        return this;
    }

    /** Takes a decode-format option; the stand-in has one format for every key. */
    public f_2 p(String key, Object value) {
        preferRgb565 |= value == e.c.a.m.b_2.PREFER_RGB_565;
        return this;
    }

    public f_2 j(int placeholderResource) {
        placeholder = placeholderResource;
        return this;
    }

    public f_2 s(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }
}
