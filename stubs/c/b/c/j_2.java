package c.b.c;

import android.app.Activity;

/** Stand-in for the support library's activity base class, which is not served here. */
public class j_2 extends Activity {
}
