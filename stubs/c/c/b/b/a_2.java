package c.c.b.b;

import c.c.b.b.w.d;

/**
 * Stand-in for Material's MaterialShapeUtils (minified c.c.b.b.a).
 */
public class a_2 {
    /** The corner for a corner family (0 rounded); the stand-in's corners are all rounded. */
    public static d b(int family) {
        return new d();
    }
}
