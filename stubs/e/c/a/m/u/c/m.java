/*
 * Holds one constant key.
 */
package e.c.a.m.u.c;

/** Stand-in for the image library's decoder; a_4 is its option key for the decode format. */
public class m {
    public static final String a_4 = "decode-format";
}
