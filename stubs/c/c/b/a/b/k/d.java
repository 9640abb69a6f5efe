package c.c.b.a.b.k;

import android.util.Log;

/**
 * Stand-in for the mobile-ads log helper (minified c.c.b.a.b.k.d), handing on to android.util.Log.
 */
public class d {
    private static final String TAG = "Ads";

    public static void w2(String message) {
        Log.w(TAG, message);
    }

    public static void N2(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void C2(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
