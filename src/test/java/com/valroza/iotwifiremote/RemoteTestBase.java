/*
 * Gives every test a fresh loopback ServerSocket that plays the device, and points P1 and P2 at it
 * before any activity starts. start runs an activity through its setup lifecycle, connect waits
 * for its socket and accepts it into device, and expect and expectNothing read from device. stop
 * clears running on every started activity.
 */
package com.valroza.iotwifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity against a ServerSocket on 127.0.0.1 that stands for the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RemoteTestBase {
    protected ServerSocket server;
    protected Socket device;
    protected final List<MainActivity> started = new ArrayList<>();

    @SuppressWarnings("deprecation")
    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Before
    public void openDevice() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        prefs().edit().putString("P1", Integer.toString(server.getLocalPort())).putString("P2", "127.0.0.1").commit();
    }

    @After
    public void stop() throws IOException {
        // Clearing running lets each activity's network loop end after the test.
        for (MainActivity activity : started) activity.running = false;
        server.close();
    }

    protected MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        started.add(activity);
        // The paused main looper runs posted tasks only when idle advances its clock, so start
        // lets 300 ms pass.
        idle(300);
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits, in real time, for the activity to connect, and accepts its connection. */
    protected void connect(MainActivity activity) throws Exception {
        // At most 200 rounds: the real sleep lets the network thread connect, and the idle runs
        // anything it posts to the main thread.
        for (int i = 0; i < 200 && !activity.connected; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue("connected", activity.connected);
        // idle(0) runs only tasks already due.
        idle(0);
        device = server.accept();
    }

    protected void expect(String sent) throws IOException {
        device.setSoTimeout(3000);
        byte[] data = new byte[sent.length()];
        // read may return fewer bytes than asked, so it loops until the whole length has arrived;
        // with one byte per char, sent must be ASCII.
        for (int n = 0; n < data.length; ) n += device.getInputStream().read(data, n, data.length - n);
        assertEquals(sent, new String(data, StandardCharsets.UTF_8));
    }

    protected void expectNothing() throws IOException {
        // Any byte within 300 ms fails the test; the timeout is the passing case.
        device.setSoTimeout(300);
        try {
            int b = device.getInputStream().read();
            throw new AssertionError("unexpected byte " + b);
        } catch (SocketTimeoutException expected) {
        }
    }

    protected static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Dispatching through the view runs its touch listener as a real touch would.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
