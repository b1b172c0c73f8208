/*
 * A bare marker instance.
 */
package e.c.a.m.u.c;

/** Stand-in for the image library's downsample strategies; c is the one the app asks for. */
public class l_2 {
    public static final l_2 c = new l_2();
}
