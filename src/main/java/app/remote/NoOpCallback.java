/*
 * Callback that ignores every result; the shared INSTANCE holds no state.
 */
package app.remote;

public final class NoOpCallback implements c.c.b.a.a.u.c_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void a(c.c.b.a.a.u.b_2 result) {
    }
}
