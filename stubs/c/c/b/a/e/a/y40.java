package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads adapter loader (minified y40): there are no adapters to load.
 */
public class y40 {
    public static y40 b;

    public void a(Context context, String adUnitId) {
    }
}
