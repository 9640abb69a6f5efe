package c.c.b.a.a;

/**
 * Stand-in for the mobile-ads AdRequest (minified c.c.b.a.a.e).
 */
public class e {
    /**
     * Ignores the builder, which AdRequest reads.
     */
    public e(a_2 builder) {
    }

    /** Stand-in for AdRequest.Builder (minified e.a). */
    public static class a_2 {
    }
}
