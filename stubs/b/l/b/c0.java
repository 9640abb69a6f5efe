package b.l.b;

import android.app.Activity;

/**
 * Stand-in for AndroidX FragmentManager (minified b.l.b.c0): the activity that its fragments join.
 */
public class c0 {
    final Activity activity;

    public c0(Activity activity) {
        this.activity = activity;
    }
}
