/*
 * Replaces the shared settings.
 */
package e.d.a.a;

/** Stand-in for the image picker's entry point: a() starts a new pick with fresh settings. */
public class a {
    public static void a() {
        e.d.a.a.e.a.instance = new e.d.a.a.e.a();
    }
}
