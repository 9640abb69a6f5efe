package b.b.c;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's action bar (minified b.b.c.a), handing on to the framework ActionBar.
 */
public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the Up arrow. */
    public void c(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
