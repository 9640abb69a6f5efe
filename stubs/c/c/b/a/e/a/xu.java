package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads flag loader (minified xu): j3 names the flag that enables
 * initialization.
 */
public class xu {
    public static final Object j3 = "initialization_enabled";

    /** Loads the flags: the stand-in has none beyond vq's. */
    public static void a(Context context) {
    }
}
