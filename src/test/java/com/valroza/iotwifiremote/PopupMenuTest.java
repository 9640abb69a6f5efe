/*
 * Picks items from the popup behind menuIcon and checks how adding a control and switching
 * profiles change the controls, the container and the saved preferences, with restarts proving
 * what persists.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.PopupMenu;

import app.remote.RemoteButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class PopupMenuTest extends RemoteTestBase {
    /**
     * performIdentifierAction runs the item's handler as if it were tapped; the idle lets posted
     * work finish.
     */
    private static void pick(MainActivity activity, int item) {
        activity.menuIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
        idle(300);
    }

    @Test
    public void addPutsDefaultControlOnAFreeSpotAndSavesIt() {
        MainActivity activity = start();
        pick(activity, R.id.add_control);
        assertEquals(5, activity.controls.length);
        RemoteButton added = activity.controls[4];
        assertEquals("ON", added.commandOn);
        assertEquals(0F, added.offsetX, 0F);
        // A new control gets the ON command and lands at offset 0, 28 while the four example
        // controls are present.
        assertEquals(28F, added.offsetY, 0F);
        assertEquals(activity.containerLayout, added.view.getParent());
        assertEquals(7, activity.containerLayout.getChildCount());
        assertEquals(0, prefs().getInt("P3", -1));
        assertEquals(activity.configString, prefs().getString("P3_0", null));
        assertEquals(5, start().controls.length);
    }

    @Test
    public void profileSwitchShowsThatProfileAndSurvivesRestart() {
        MainActivity activity = start();
        pick(activity, R.id.profile_2);
        // profile_2 selects index 1, which has no saved controls yet, so only the container's two
        // fixed children remain.
        assertNull(activity.controls);
        assertEquals(2, activity.containerLayout.getChildCount());
        pick(activity, R.id.add_control);
        assertEquals(1, activity.controls.length);

        MainActivity restarted = start();
        // The chosen profile index is saved, so the new activity opens on it.
        assertEquals(1, restarted.profileIndex);
        assertEquals(1, restarted.controls.length);
        pick(restarted, R.id.profile_1);
        assertEquals(4, restarted.controls.length);
        assertEquals("LUZ", restarted.controls[0].view.getText().toString());
        assertEquals(6, restarted.containerLayout.getChildCount());
    }
}
