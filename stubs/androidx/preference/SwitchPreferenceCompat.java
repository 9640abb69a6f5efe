/*
 * Saves each switch toggle at once, without AndroidX's change-listener check.
 */
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import b.p.j;

/**
 * Stand-in for AndroidX SwitchPreferenceCompat: a switch row that saves its boolean at once.
 */
public class SwitchPreferenceCompat extends Preference {
    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    @Override
    public View createRow() {
        Switch row = new Switch(context);
        row.setPadding(32, 24, 32, 24);
        row.setText(title);
        row.setChecked(j.a(context).getBoolean(key, Boolean.parseBoolean(defaultValue)));
        row.setOnCheckedChangeListener((button, checked) -> j.a(context).edit().putBoolean(key, checked).apply());
        return row;
    }
}
