package c.c.b.a.c;

import android.os.IBinder;

/**
 * Stand-in for the mobile-ads IObjectWrapper (minified c.c.b.a.c.a): a wrapped object passed over
 * a binder.
 */
public interface a_2 {
    /** Stand-in for IObjectWrapper.Stub (minified a_2.a). */
    class a_3 {
        /** The wrapper behind the binder, or null for none. */
        public static a_2 w1(IBinder binder) {
            // Wraps the binder itself, not a proxy.
            return binder == null ? null : new b_2<>(binder);
        }
    }
}
