/*
 * An ImageView whose string setter parses to Uri.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for Fresco's view, whose native image pipeline does not load on the JVM host. */
public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        setImageURI(Uri.parse(uri));
    }
}
