/*
 * Walks from the status icon into SettingsActivity1, edits port, host and the newline switch
 * through the preference rows, and checks that the next MainActivity start uses the saved values.
 * Rows are found by position, so the keys must follow the preference file's order.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends RemoteTestBase {
    private static TextView row(ViewGroup rows, String key) {
        String[] keys = {"P2", "P1", "P4", "P5"};  // the order of root_preferences
        return (TextView) rows.getChildAt(java.util.Arrays.asList(keys).indexOf(key));
    }

    private static void type(ViewGroup rows, String key, String value) {
        row(rows, key).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void firstIconOpensSettingsWhoseSavedValuesTheNextStartUses() throws Exception {
        String port = Integer.toString(server.getLocalPort());
        // Port 1 and host localhost start with a wrong target, so connecting later proves that the
        // typed values were used.
        prefs().edit().putString("P1", "1").putString("P2", "localhost").commit();
        MainActivity main = start();
        main.statusIcon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity1.class.getName(), intent.getComponent().getClassName());
        SettingsActivity1 settings = Robolectric.buildActivity(SettingsActivity1.class, intent).setup().get();
        idle(100);
        assertNotEquals(0, settings.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0);
        assertEquals(4, rows.getChildCount());
        // A row shows the title, a newline, then the saved value or its default, as with 1000 for
        // P5.
        assertEquals("Puerto\n1", row(rows, "P1").getText().toString());
        assertEquals("Repetir cada (ms)\n1000", row(rows, "P5").getText().toString());

        type(rows, "P2", "127.0.0.1");
        type(rows, "P1", port);
        assertEquals("Puerto\n" + port, row(rows, "P1").getText().toString());
        Switch newline = (Switch) row(rows, "P4");
        newline.performClick();
        assertFalse(prefs().getBoolean("P4", true));
        assertEquals(port, prefs().getString("P1", null));

        MainActivity next = start();
        connect(next);
        touch(next.controls[0].view, MotionEvent.ACTION_DOWN, 5, 5);
        // With P4 off there is no \r\n, and expectNothing confirms that no trailing bytes follow
        // L1.
        expect("L1");
        expectNothing();
        // A port that is not a number falls back to the default; one out of range is retried.
        type(rows, "P1", "");
        assertEquals(6660, start().port);
        type(rows, "P1", "70000");
        MainActivity outOfRange = start();
        Thread.sleep(300);
        // After 300 ms the network thread is still alive with port 70000, so the bad port does not
        // end the loop.
        assertTrue(outOfRange.networkThread.isAlive());
    }
}
