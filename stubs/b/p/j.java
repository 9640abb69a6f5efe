package b.p;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceGroup;

/**
 * Stand-in for AndroidX PreferenceManager (minified b.p.j), handing on to the framework's default
 * SharedPreferences.
 */
public class j {
    /** The editor of a batch of default values, or null. */
    public SharedPreferences.Editor d;
    /** Whether default values are being written. */
    public boolean e;
    /** The shown preference screen. */
    public PreferenceGroup g;

    /** The app's default SharedPreferences. */
    @SuppressWarnings("deprecation")
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
