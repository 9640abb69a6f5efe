/*
 * Checks that a fresh install shows four example controls, each placed in the container by
 * percentages, the first labelled LUZ.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;

import android.widget.RelativeLayout;

import app.remote.RemoteButton;

import org.junit.Test;

public class StartTest extends RemoteTestBase {
    @Test
    public void freshInstallShowsExampleControlsAsPercentagesOfTheContainer() {
        MainActivity activity = start();
        RemoteButton[] controls = activity.controls;
        assertEquals(4, controls.length);
        // Real sizes are read, so the check holds for whatever size the test screen has.
        int w = activity.containerLayout.getWidth(), h = activity.containerLayout.getHeight();
        for (RemoteButton control : controls) {
            assertEquals(activity.containerLayout, control.view.getParent());
            assertEquals(control.label, control.view.getText().toString());
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) control.view.getLayoutParams();
            // Each margin and size is a percentage of the container truncated to int; for example
            // 38% of 320 px is 121.6, giving 121.
            assertEquals((int) (control.offsetX / 100F * w), p.leftMargin);
            assertEquals((int) (control.offsetY / 100F * h), p.topMargin);
            assertEquals((int) (control.widthScale / 100F * w), p.width);
            assertEquals((int) (control.heightScale / 100F * h), p.height);
        }
        assertEquals("LUZ", controls[0].label);
    }
}
