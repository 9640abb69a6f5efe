/*
 * Drives MainActivity's two edit modes through real touch events and dialogs, then checks the
 * on-screen controls and what SharedPreferences holds. Mode 1, from modeOneIcon, moves a control
 * by dragging. Mode 2, from modeTwoIcon, opens a dialog for the released control whose rows edit
 * it and whose buttons cancel, save or delete. Starting a new activity reloads the saved profile
 * and so proves what persists.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EditControlsTest extends RemoteTestBase {
    /**
     * PorterDuffColorFilter compares colour and mode, so this matches only a SRC_ATOP tint of
     * exactly that resource colour.
     */
    private static void assertColor(MainActivity activity, int color, ImageView icon) {
        assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(color, null), PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    }

    /**
     * Sends a full down, move, up gesture, so the control sees a displacement of dx, dy pixels.
     */
    private static void drag(View view, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(view, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    /** Releases on the control in mode 2 and answers the edit dialog. */
    private static b.b.c.i openEditor(MainActivity activity, int index) {
        // Clicking modeTwoIcon while mode 2 is on turns editing off, as the first test shows,
        // hence the check.
        if (activity.editMode != 2) activity.modeTwoIcon.performClick();
        touch(activity.controls[index].view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(activity.controls[index].view, MotionEvent.ACTION_UP, 5, 5);
        return (b.b.c.i) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The input of the dialog's row. */
    private static View field(b.b.c.i dialog, int row) {
        // Row order as used below: 0 label, 1 colour spinner, 2 and 3 the width and height scales,
        // 4 and 5 the on and off commands; child 1 of each row is its input.
        return ((ViewGroup) ((ViewGroup) dialog.e.h).getChildAt(row)).getChildAt(1);
    }

    private static void press(b.b.c.i dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets work that the click posted to the main looper run before the asserts.
        idle(300);
    }

    @Test
    public void modeIconsToggleAndExcludeEachOther() {
        MainActivity activity = start();
        activity.modeOneIcon.performClick();
        assertEquals(1, activity.editMode);
        assertColor(activity, R.color.green, activity.modeOneIcon);
        // Switching straight from mode 1 to mode 2 whitens the mode 1 icon, so the two are not
        // green together.
        activity.modeTwoIcon.performClick();
        assertEquals(2, activity.editMode);
        assertColor(activity, R.color.white, activity.modeOneIcon);
        assertColor(activity, R.color.green, activity.modeTwoIcon);
        activity.modeOneIcon.performClick();
        assertEquals(1, activity.editMode);
        assertColor(activity, R.color.white, activity.modeTwoIcon);
        activity.modeOneIcon.performClick();
        assertEquals(0, activity.editMode);
        assertColor(activity, R.color.white, activity.modeOneIcon);
        activity.modeTwoIcon.performClick();
        activity.modeTwoIcon.performClick();
        assertEquals(0, activity.editMode);
        assertColor(activity, R.color.white, activity.modeTwoIcon);
    }

    @Test
    public void dragMovesControlAsClampedPercentagesAndSavesProfile() {
        MainActivity activity = start();
        activity.modeOneIcon.performClick();
        View luz = activity.controls[0].view;
        // 32 px is 10% of the 320 px container width that the asserts below use.
        drag(luz, 32, 47);
        assertEquals(20F, activity.controls[0].offsetX, 0.01F);
        assertEquals(21.9F, activity.controls[0].offsetY, 0.1F);
        // Far right and down stops at the edges; far up and left stops below the top-left area.
        drag(luz, 1000, 1000);
        assertEquals(62F, activity.controls[0].offsetX, 0F);
        assertEquals(84F, activity.controls[0].offsetY, 0F);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) luz.getLayoutParams();
        // The margin is the offset percentage of 320 px, truncated: 0.62 × 320 = 198.4, so 198.
        assertEquals((int) (0.62F * 320), p.leftMargin);
        assertEquals(0, p.rightMargin);
        drag(luz, -1000, -1000);
        assertEquals(0F, activity.controls[0].offsetX, 0F);
        assertEquals(7F, activity.controls[0].offsetY, 0F);
        // P3 holds the saved profile index and P3_0 that profile's string; a missing P3 reads as
        // the -1 default.
        assertEquals(0, prefs().getInt("P3", -1));
        assertEquals(activity.configString, prefs().getString("P3_0", null));
        MainActivity restarted = start();
        assertEquals(0F, restarted.controls[0].offsetX, 0F);
        assertEquals(7F, restarted.controls[0].offsetY, 0F);
    }

    @Test
    public void editDialogShowsControlCancelKeepsItAndOkSavesIt() {
        MainActivity activity = start();
        b.b.c.i dialog = openEditor(activity, 1);
        assertEquals("TV", ((EditText) field(dialog, 0)).getText().toString());
        Spinner colour = (Spinner) field(dialog, 1);
        assertEquals(1, colour.getSelectedItemPosition());
        assertEquals("COLOR 3", ((TextView) colour.getAdapter().getView(3, null, colour).findViewById(android.R.id.text1)).getText());
        assertEquals("38.0", ((EditText) field(dialog, 2)).getText().toString());
        assertEquals("T0", ((EditText) field(dialog, 5)).getText().toString());
        ((EditText) field(dialog, 0)).setText("NO");
        // Cancel must leave the label untouched and write nothing, so P3 stays absent.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("TV", activity.controls[1].label);
        assertEquals(-1, prefs().getInt("P3", -1));

        dialog = openEditor(activity, 1);
        ((EditText) field(dialog, 0)).setText("T|V2");
        ((Spinner) field(dialog, 1)).setSelection(3);
        ((EditText) field(dialog, 2)).setText("40");
        ((EditText) field(dialog, 3)).setText("20");
        ((EditText) field(dialog, 4)).setText("A|1");
        ((EditText) field(dialog, 5)).setText("A0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cambios guardados", ShadowToast.getTextOfLatestToast());
        assertEquals("TV2", activity.controls[1].view.getText().toString());
        assertSame(activity.containerLayout, activity.controls[1].view.getParent());
        // Six children are the four controls plus the two that remain when a profile has none.
        assertEquals(6, activity.containerLayout.getChildCount());
        // Width is widthScale percent of 320: 0.4 × 320 = 128.
        assertEquals((int) (0.4F * 320), activity.controls[1].view.getLayoutParams().width);
        assertEquals(0, prefs().getInt("P3", -1));

        MainActivity restarted = start();
        assertEquals("TV2", restarted.controls[1].label);
        assertEquals(3, restarted.controls[1].colorIndex);
        assertEquals(20F, restarted.controls[1].heightScale, 0F);
        assertEquals("A1", restarted.controls[1].commandOn);
        assertEquals("A0", restarted.controls[1].commandOff);
        // A blank scale keeps the current one and the other fields are saved.
        dialog = openEditor(restarted, 1);
        ((EditText) field(dialog, 0)).setText("TV3");
        ((EditText) field(dialog, 2)).setText("");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(40F, restarted.controls[1].widthScale, 0F);
        assertEquals("TV3", start().controls[1].label);
    }

    @Test
    public void deleteRemovesControlAndDeletingTheLastSavesNoControls() {
        // A control count comes first, then eight fields per control (label, colour index, on and
        // off commands, four numbers), so two controls take 17 fields.
        prefs().edit().putInt("P3", 2).putString("P3_2", "2|A|0|A1|A0|10.0|20.0|30.0|15.0|B|1|B1|B0|50.0|50.0|30.0|15.0").commit();
        MainActivity activity = start();
        // The neutral button deletes; the string is rewritten with count 1 and only B's fields.
        press(openEditor(activity, 0), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, activity.controls.length);
        assertEquals("B", activity.controls[0].view.getText().toString());
        assertEquals("1|B|1|B1|B0|50.0|50.0|30.0|15.0", prefs().getString("P3_2", null));
        press(openEditor(activity, 0), DialogInterface.BUTTON_NEUTRAL);
        assertNull(activity.controls);
        assertEquals(2, activity.containerLayout.getChildCount());
        // With no controls left the profile is just 0, and reloading it gives null rather than an
        // empty array.
        assertEquals("0", prefs().getString("P3_2", null));
        assertNull(start().controls);
    }

    @Test
    public void savedProfileWithWrongFieldCountGivesNoControls() {
        // A count of 2 needs 17 fields but only 9 are given, so nothing loads, not even A.
        prefs().edit().putInt("P3", 0).putString("P3_0", "2|A|0|A1|A0|10.0|20.0|30.0|15.0").commit();
        MainActivity activity = start();
        assertNull(activity.controls);
        assertEquals(2, activity.containerLayout.getChildCount());
    }
}
