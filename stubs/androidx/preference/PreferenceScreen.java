package androidx.preference;

import android.content.Context;

/**
 * Stand-in for AndroidX PreferenceScreen: the top of a preference tree.
 */
public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
