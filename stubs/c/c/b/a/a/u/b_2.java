package c.c.b.a.a.u;

/**
 * Stand-in for the mobile-ads InitializationStatus (minified c.c.b.a.a.u.b): no adapters.
 */
public class b_2 {
}
