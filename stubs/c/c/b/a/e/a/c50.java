package c.c.b.a.e.a;

/**
 * Stand-in for the mobile-ads adapter listener (minified c50).
 */
public class c50 {
}
