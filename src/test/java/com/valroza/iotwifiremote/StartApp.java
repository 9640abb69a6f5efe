package com.valroza.iotwifiremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import app.remote.RemoteButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Runs the app in Robolectric, its host here (not part of the test suite): starts the launcher
 * activity with the Wi-Fi gateway at 127.0.0.1, lets it connect, prints its controls and status
 * and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class from the launcher entry and casting it to MainActivity checks that
        // MainActivity is the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // At most 30 rounds of 100 ms, both real for the network thread and simulated for the main
        // looper; if no connection comes, it goes on anyway.
        for (int i = 0; i < 30 && !activity.connected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (RemoteButton control : activity.controls) {
            View v = control.view;
            System.out.println("control " + control.label + " colour " + control.colorIndex + " bounds ["
                    + v.getLeft() + "," + v.getTop() + "][" + v.getRight() + "," + v.getBottom() + "]");
        }
        int green = app.getResources().getColor(R.color.green, null);
        System.out.println("status icon green: "
                + new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP).equals(activity.statusIcon.getColorFilter()));
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        // Ends the network loop, since no test base stops it here.
        activity.running = false;
    }
}
