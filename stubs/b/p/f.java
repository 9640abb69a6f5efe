package b.p;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.Preference;

import b.l.b.m;

/**
 * Stand-in for AndroidX PreferenceFragmentCompat (minified b.p.f): shows the manager's screen as
 * one row a preference.
 */
public abstract class f extends m {
    /** The preference manager. */
    public j W;
    /** Whether a screen was set, and whether the view exists to show it. */
    public boolean Y, Z;
    /** Message 1 shows W.g's preferences as rows. */
    public final Handler b0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) showRows();
        return true;
    });
    private LinearLayout list;

    /** Called on create to set the shown screen. */
    public abstract void A0(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(Bundle savedInstanceState) {
        W = new j();
        A0(savedInstanceState, null);
        list = new LinearLayout(l());
        list.setOrientation(LinearLayout.VERTICAL);
        Z = true;
        if (Y) b0.obtainMessage(1).sendToTarget();
        return list;
    }

    private void showRows() {
        list.removeAllViews();
        if (W.g == null) return;
        // Only direct children become rows; AndroidX also flattens categories' children.
        for (Preference preference : W.g.children) list.addView(preference.createRow());
    }
}
