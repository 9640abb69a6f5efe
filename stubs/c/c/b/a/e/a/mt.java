package c.c.b.a.e.a;

import android.content.Context;

import c.c.b.a.a.u.b_2;
import c.c.b.a.a.u.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile-ads settings manager (minified mt): one instance that records whether
 * initialization started and finished, and hands the status to the waiting listeners.
 */
public class mt {
    private static final mt INSTANCE = new mt();
    /** Listeners waiting for initialization. */
    public final List<c_2> a = new ArrayList<>();
    public final Object b_4 = new Object();
    /** The ads client, set by d(Context). */
    public kt c_4;
    /** Initialization started, and finished. */
    public boolean d_3, e;
    /** The request configuration. */
    public final Object f = new Object();
    /** The client used when initialization is unavailable. */
    public kt g;

    public static mt a() {
        return INSTANCE;
    }

    /** The SDK's version. */
    public String b() {
        // A fixed string, not the SDK's real version.
        return "stand-in-1";
    }

    /** The initialization status. */
    public b_2 c() {
        return new b_2();
    }

    /** Makes the ads client. */
    public void d(Context context) {
        if (c_4 == null) c_4 = new kt(this);
    }
}
