package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import b.p.j;

/**
 * Stand-in for AndroidX Preference: a setting saved under its key in the default SharedPreferences.
 */
public class Preference {
    public final Context context;
    public String key, title, defaultValue;
    /** The manager while attached, else null. */
    public j manager;

    public Preference(Context context) {
        this.context = context;
    }

    /** Attaches it to the manager. */
    public void q(j manager) {
        this.manager = manager;
    }

    /** A row that shows the title and the saved value, or the default. */
    public View createRow() {
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        row.setText(title + "\n" + value());
        row.setOnClickListener(v -> onClick(row));
        return row;
    }

    /** The saved value, or the default. */
    protected String value() {
        return j.a(context).getString(key, defaultValue == null ? "" : defaultValue);
    }

    protected void onClick(TextView row) {
    }
}
