/*
 * Delegates to ThumbnailUtils.extractThumbnail, which scales, then crops the centre.
 */
package e.c.a.m.u.c;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/** Stand-in for the image library's centre-crop transformation. */
public class i_2 {
    /** Crops the middle of source to width × height, or to a square when the view has no size yet. */
    public Bitmap transform(Bitmap source, int width, int height) {
        int side = Math.min(source.getWidth(), source.getHeight());
        return ThumbnailUtils.extractThumbnail(source, width > 0 ? width : side, height > 0 ? height : side);
    }
}
