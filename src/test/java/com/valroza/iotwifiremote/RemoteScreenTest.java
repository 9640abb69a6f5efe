/*
 * Tests MainActivity's network side against the loopback server from RemoteTestBase: finding the
 * host, sending commands on press, release and hold, recovering from a broken connection, and
 * shutting down. The network thread is real, so tests also wait in real time, while the repeat
 * timer runs only when idle advances the main looper's clock.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

public class RemoteScreenTest extends RemoteTestBase {
    private static PorterDuffColorFilter filter(MainActivity activity, int color) {
        return new PorterDuffColorFilter(activity.getResources().getColor(color, null), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void emptyHostConnectsToWifiGatewayAndTurnsFirstIconGreen() throws Exception {
        // An empty host makes the activity fall back to the Wi-Fi gateway from DhcpInfo.
        prefs().edit().putString("P2", "").commit();
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the first octet in the low byte, so this gateway is 127.0.0.1.
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // No device listens until the red icon is seen; the loop tries again 5 s later.
        int port = server.getLocalPort();
        server.close();
        MainActivity activity = start();
        // Real time for the network thread's first, refused attempt to set the red tint.
        Thread.sleep(300);
        assertEquals(filter(activity, R.color.red), activity.statusIcon.getColorFilter());
        // This is the same port that P1 holds, so the retried connect finds it.
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        connect(activity);
        assertEquals(filter(activity, R.color.green), activity.statusIcon.getColorFilter());
    }

    @Test
    public void pressSendsCommandOnAndReleaseCommandOffButOtherViewsAreIgnored() throws Exception {
        MainActivity activity = start();
        connect(activity);
        // Touches on a view that is not a control still return true but send nothing.
        assertTrue(activity.touchListener.onTouch(activity.statusIcon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        expectNothing();
        View luz = activity.controls[0].view;
        touch(luz, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(activity.controls[0].pressed);
        // Commands here end in \r\n; SettingsTest shows that turning P4 off drops it.
        expect("L1\r\n");
        touch(luz, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(activity.controls[0].pressed);
        expect("L0\r\n");
        // A gesture that the system cancels releases the control too.
        touch(luz, MotionEvent.ACTION_DOWN, 5, 5);
        expect("L1\r\n");
        touch(luz, MotionEvent.ACTION_CANCEL, 5, 5);
        assertFalse(activity.controls[0].pressed);
        expect("L0\r\n");
    }

    /** Closes the device and sends until the activity connects again. */
    private void reconnect(Runnable send) throws Exception {
        // Closing the device side makes the activity's next sends fail, which must drop its socket
        // and lead to a reconnect.
        device.close();
        // A 200 ms accept timeout lets each of up to 30 rounds send again before it waits for a
        // new connection.
        server.setSoTimeout(200);
        for (int i = 0; i < 30; i++) {
            send.run();
            Thread.sleep(100);
            try {
                device = server.accept();
                return;
            } catch (SocketTimeoutException e) {
            }
        }
        throw new AssertionError("no new connection");
    }

    @Test
    public void failedSendsDropTheConnectionSoThatItOpensAgain() throws Exception {
        // P5 sets the hold-repeat interval to 200 ms.
        prefs().edit().putString("P5", "200").commit();
        MainActivity activity = start();
        connect(activity);
        View luz = activity.controls[0].view;
        reconnect(() -> {
            touch(luz, MotionEvent.ACTION_DOWN, 5, 5);
            touch(luz, MotionEvent.ACTION_UP, 5, 5);
        });
        touch(luz, MotionEvent.ACTION_DOWN, 5, 5);
        expect("L1\r\n");
        // Nothing is touched here: the repeat for the still-held control is the failing send that
        // forces the reconnect.
        reconnect(() -> idle(200));
        idle(200);
        // The next repeat arrives on the new connection, so the hold survives the reconnect.
        expect("L1\r\n");
        idle(0);
        assertEquals(filter(activity, R.color.green), activity.statusIcon.getColorFilter());
    }

    @Test
    public void destroyClosesTheSocketAndEndsTheLoop() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller.get());
        connect(controller.get());
        controller.destroy();
        device.setSoTimeout(3000);
        // -1 is end of stream, meaning destroy closed the activity's socket.
        assertEquals(-1, device.getInputStream().read());
        controller.get().networkThread.join(2000);
        assertFalse(controller.get().networkThread.isAlive());
    }

    @Test
    public void heldControlRepeatsEveryIntervalUntilReleased() throws Exception {
        prefs().edit().putString("P5", "200").commit();
        MainActivity activity = start();
        connect(activity);
        View luz = activity.controls[0].view;
        touch(luz, MotionEvent.ACTION_DOWN, 5, 5);
        expect("L1\r\n");
        // With a 200 ms interval, 150 ms after the press is too early for a repeat; one arrives at
        // 200 ms and another at 400 ms.
        idle(150);
        expectNothing();
        idle(50);
        expect("L1\r\n");
        idle(200);
        expect("L1\r\n");
        touch(luz, MotionEvent.ACTION_UP, 5, 5);
        expect("L0\r\n");
        idle(1000);
        expectNothing();
    }

    @Test
    public void backStopsLoopsAndEndsProcess() throws Exception {
        MainActivity activity = start();
        connect(activity);
        activity.onBackPressed();
        // Back must cancel the pending repeat, end the network thread and kill the process, which
        // ShadowProcess records instead of dying.
        assertFalse(activity.handler.hasCallbacks(activity.sendRunnable));
        activity.networkThread.join(2000);
        assertFalse(activity.networkThread.isAlive());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
