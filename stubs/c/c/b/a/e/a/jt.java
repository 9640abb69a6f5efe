package c.c.b.a.e.a;

import c.c.b.a.a.u.c_2;

/**
 * Stand-in for the mobile-ads task (minified jt) that hands the status to one listener.
 */
public class jt implements Runnable {
    public final mt settings;
    public final c_2 listener;

    public jt(mt settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.c());
    }
}
