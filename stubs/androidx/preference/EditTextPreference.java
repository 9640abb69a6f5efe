package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import b.p.j;

/**
 * Stand-in for AndroidX EditTextPreference: tapping its row opens a dialog whose OK saves the typed
 * text under its key.
 */
public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }

    @Override
    protected void onClick(TextView row) {
        EditText input = new EditText(context);
        input.setText(value());
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton("OK", (dialog, which) -> {
                    String value = input.getText().toString();
                    // Saves without asking a change listener first, unlike AndroidX.
                    j.a(context).edit().putString(key, value).apply();
                    row.setText(title + "\n" + value);
                })
                .setNegativeButton("Cancelar", null).show();
    }
}
