package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

import b.l.b.c0;

/**
 * Stand-in for AppCompat's activity base (minified b.b.c.l), handing on to the framework Activity.
 */
public class l extends Activity {
    private c0 fragmentManager;

    /** The fragment manager. */
    public c0 n() {
        if (fragmentManager == null) fragmentManager = new c0(this);
        return fragmentManager;
    }

    /** The action bar, or null when the theme has none. */
    public a_2 s() {
        ActionBar bar = getActionBar();
        // Wraps anew each call; AppCompat keeps one bar.
        return bar == null ? null : new a_2(bar);
    }
}
