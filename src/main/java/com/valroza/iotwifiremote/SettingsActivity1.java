/*
 * Shows the settings screen. On first creation a new SettingsFragment is put in the settings
 * container, and the fragment builds its preferences from the root_preferences XML, then installs
 * the chosen screen.
 */
package com.valroza.iotwifiremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import b.b.c.l;
import b.l.b.c0;
import b.l.b.k0;
import b.p.f;
import b.p.i;
import b.p.j;

public class SettingsActivity1 extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On recreation the fragment already exists in the saved state, so adding another would
        // stack a duplicate.
        if (savedInstanceState == null) {
            c0 fragmentManager=n();
            k0 transaction=new b.l.b.a_2(fragmentManager);
            transaction.e(R.id.settings, new SettingsFragment());
            transaction.c();
        }
        b.b.c.a_2 actionBar = s();
        if (actionBar != null) {
            actionBar.c(true);
        }
    }

    /**
     * Inflates the preference XML itself, then swaps in the new screen and queues at most one
     * message 1.
     */
    public static class SettingsFragment extends f {

        @Override
        public void A0(Bundle savedInstanceState, String rootKey) {
            // Needs the manager that is set during super.onCreate, and fails fast if it is not
            // there yet.
            j preferenceManager=W;
            if (preferenceManager== null) {
                throw new RuntimeException(
                        "This should be called after super.onCreate.");
            }
            Context context=l();
            // The flag is set only around inflating and attaching. Any pending editor is applied
            // before the flag is cleared.
            preferenceManager.e = true;
            i preferenceInflater = new i(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);

            Preference preferenceScreen;
            try {
                // The finally block closes the parser even when inflation throws.
                preferenceScreen = preferenceInflater.c(parser, null);
            } finally {
                parser.close();
            }
            ((PreferenceScreen) preferenceScreen).q(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;

            // With a rootKey, only that nested screen is shown. A key naming a non-screen
            // preference is rejected.
            if (rootKey != null) {
                preferenceScreen = ((PreferenceScreen) preferenceScreen).I(rootKey);
                if (!(preferenceScreen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key "
                            + rootKey + " is not a PreferenceScreen");
                }
            }
            boolean result = false;
            PreferenceScreen prefScreen = (PreferenceScreen) preferenceScreen;
            PreferenceGroup oldScreen = preferenceManager.g;
            // The old screen is replaced only if it differs from the new one, so an unchanged
            // screen sends no message.
            if (prefScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.u();
                }
                preferenceManager.g = prefScreen;
                result = true;
            }

            if (result && prefScreen != null) {
                Y=true;
                // The hasMessages check keeps at most one message 1 queued when this runs
                // repeatedly.
                if (Z && !b0.hasMessages(1)) {
                    b0.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
