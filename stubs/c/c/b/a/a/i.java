package c.c.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the mobile-ads BaseAdView (minified c.c.b.a.a.i): an empty view that loads no ad.
 */
public class i extends View {
    public i(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the stand-in loads nothing. */
    public void a(e request) {
    }
}
