package c.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the mobile-ads client (minified kt): initializing it finishes at once and tells the
 * initialization listener.
 */
public class kt {
    public final mt settings;
    private lt listener;

    public kt(mt settings) {
        this.settings = settings;
    }

    /** Sets the initialization listener. */
    public void L0(lt listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the adapter listener: the stand-in has no adapters. */
    public void q3(c50 adapters) throws RemoteException {
    }

    /** Initializes. */
    public void b() throws RemoteException {
        if (listener != null) listener.a();
    }

    /** Opens the debug menu: the stand-in has none. */
    public void j0(String adUnitId, c.c.b.a.c.b_2<?> context) throws RemoteException {
    }
}
