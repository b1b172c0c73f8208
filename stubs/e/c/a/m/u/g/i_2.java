/*
 * Holds one constant key.
 */
package e.c.a.m.u.g;

/** Stand-in for the image library's animated-image options; a is the key for their decode format. */
public class i_2 {
    public static final String a = "animated-decode-format";
}
