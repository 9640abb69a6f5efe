package c.c.b.a.e.a;

import c.c.b.a.a.u.c_2;

/**
 * Stand-in for the mobile-ads initialization listener (minified lt): marks the settings
 * initialized and hands the status to each waiting listener.
 */
public class lt {
    public final mt settings;

    public lt(mt settings) {
        this.settings = settings;
    }

    public void a() {
        synchronized (settings.b_4) {
            settings.d_3 = false;
            settings.e = true;
            for (c_2 waiting : settings.a) waiting.a(settings.c());
            settings.a.clear();
        }
    }
}
