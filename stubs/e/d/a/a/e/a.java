/*
 * One shared static instance; f defaults to 1.
 */
package e.d.a.a.e;

import java.util.ArrayList;

/**
 * Stand-in for the image picker's settings: b the title, c, d, e and g switches the picker
 * keeps, f the most images to pick, h the earlier selection, i the image loader.
 */
public class a {
    public static a instance = new a();
    public String b;
    public boolean c, d, e, g;
    public int f = 1;
    public ArrayList<String> h;
    public b_2 i;

    public static a b() {
        return instance;
    }
}
