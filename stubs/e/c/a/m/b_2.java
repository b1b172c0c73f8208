/*
 * Holds a single constant.
 */
package e.c.a.m;

/** Stand-in for the image library's decode formats. */
public enum b_2 {
    PREFER_RGB_565
}
