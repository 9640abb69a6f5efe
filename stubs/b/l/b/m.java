package b.l.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for AndroidX Fragment (minified b.l.b.m): a part of an activity's screen.
 */
public class m {
    Context context;

    /** The context that the fragment is attached to. */
    public Context l() {
        return context;
    }

    /** Called once the fragment is attached; answers its view, or null for none. */
    public View onCreateView(Bundle savedInstanceState) {
        return null;
    }
}
