/*
 * Callbacks the picker calls.
 */
package e.d.a.a.e;

import android.widget.ImageView;

/** Stand-in for the image picker's loader: l shows a path large, s as a thumbnail, m clears the cache. */
public interface b_2 {
    void l(ImageView imageView, String path);

    void m();

    void s(ImageView imageView, String path);
}
