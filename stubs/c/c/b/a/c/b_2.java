package c.c.b.a.c;

/**
 * Stand-in for the mobile-ads ObjectWrapper (minified c.c.b.a.c.b): wraps one object.
 */
public class b_2<T> implements a_2 {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
