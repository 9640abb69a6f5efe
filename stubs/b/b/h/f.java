package b.b.h;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for AppCompat's menu inflater (minified b.b.h.f), handing on to the framework one.
 */
public class f extends MenuInflater {
    public f(Context context) {
        super(context);
    }
}
