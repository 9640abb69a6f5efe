package c.c.b.b.w;

/**
 * Stand-in for Material's CornerTreatment (minified c.c.b.b.w.d): the corner's family.
 */
public class d {
    /** 0 rounded, 1 cut. */
    public final int family;

    public d(int family) {
        this.family = family;
    }
}
