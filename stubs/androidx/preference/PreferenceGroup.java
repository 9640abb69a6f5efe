package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import b.p.j;

/**
 * Stand-in for AndroidX PreferenceGroup: a preference that holds others.
 */
public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    @Override
    public void q(j manager) {
        super.q(manager);
        for (Preference child : children) child.q(manager);
    }

    /** Finds the preference with that key in this tree, or null. */
    public Preference I(String key) {
        if (key.equals(this.key)) return this;
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).I(key)
                    : key.equals(child.key) ? child : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Detaches the tree from its manager. */
    public void u() {
        q(null);
    }
}
