package c.c.b.a.a.u;

/**
 * Stand-in for the mobile-ads OnInitializationCompleteListener (minified c.c.b.a.a.u.c).
 */
public interface c_2 {
    void a(b_2 status);
}
