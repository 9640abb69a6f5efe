package c.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile-ads main-thread handler holder (minified oe0).
 */
public class oe0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
