package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import app.remote.RemoteButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallShowsExampleControlsAsPercentagesOfTheContainer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RemoteButton[] controls = activity.controls;
        assertEquals(4, controls.length);
        int w = activity.containerLayout.getWidth(), h = activity.containerLayout.getHeight();
        System.out.println("container " + w + "x" + h);
        for (RemoteButton control : controls) {
            assertEquals(activity.containerLayout, control.view.getParent());
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) control.view.getLayoutParams();
            assertEquals((int) (control.offsetX / 100F * w), p.leftMargin);
            assertEquals((int) (control.offsetY / 100F * h), p.topMargin);
            assertEquals((int) (control.widthScale / 100F * w), p.width);
            assertEquals((int) (control.heightScale / 100F * h), p.height);
        }
        assertEquals("LUZ", controls[0].view.getText().toString());
    }
}
