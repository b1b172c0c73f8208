/*
 * e and c return new objects sharing one static 32-entry cache keyed by path and options identity;
 * H decodes synchronously on a miss, and b() clears everything.
 */
package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import e.c.a.q.f_2;

/**
 * Stand-in for the image library: e(Context).m(path).a(options).H(view) loads an image file into a
 * view with Android's BitmapFactory, keeping decoded bitmaps in a memory cache that c(Context).b()
 * clears. One class serves as the library, its request manager and its requests.
 */
public class b_2 {
    private static final LruCache<String, Bitmap> cache = new LruCache<>(32);
    private String path;
    private f_2 options = new f_2();

    public static b_2 e(Context context) {
        return new b_2();
    }

    public static b_2 c(Context context) {
        return new b_2();
    }

    public void b() {
        cache.evictAll();
    }

    public b_2 m(String path) {
        this.path = path;
        return this;
    }

    public b_2 a(f_2 options) {
        this.options = options;
        return this;
    }

    public void H(ImageView view) {
        String key = path + "@" + System.identityHashCode(options);
        Bitmap bitmap = options.skipMemoryCache ? null : cache.get(key);
        if (bitmap == null) {
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (options.preferRgb565) {
                decode.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap != null && options.centerCrop != null) {
                bitmap = options.centerCrop.transform(bitmap, view.getWidth(), view.getHeight());
            }
            if (bitmap != null && !options.skipMemoryCache) {
                cache.put(key, bitmap);
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
    }
}
