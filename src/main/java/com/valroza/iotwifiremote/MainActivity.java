/*
 * Runs a touch remote that sends text commands over a TCP socket to a configured host and port, or
 * to the Wi-Fi gateway when the host is empty. onResume reads the settings while prefsPending is
 * set and parses configString into RemoteButton entries, which are placed as percentages of
 * screenWidth and screenHeight. networkThread does all connecting. Touches and the repeating
 * sendRunnable queue their writes on the single sender executor, and a failed write calls
 * dropConnection so that the thread connects again. In edit modes, controls are dragged or edited,
 * and the layout is serialized back into configString and saved for the current profile.
 */
package com.valroza.iotwifiremote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.remote.ColorAdapter;
import app.remote.ControlsRunnable;
import app.remote.DeleteEntryListener;
import app.remote.EntryEditListener;
import app.remote.LayoutChangeListener;
import app.remote.ModeOneClickListener;
import app.remote.ModeTwoClickListener;
import app.remote.NoOpCallback;
import app.remote.PopupMenuListener;
import app.remote.RemoteButton;
import app.remote.SettingsOpenListener;

import b.b.c.l;
import b.p.j;

import c.c.b.a.e.a.c50;
import c.c.b.a.e.a.jt;
import c.c.b.a.e.a.kt;
import c.c.b.a.e.a.lt;
import c.c.b.a.e.a.mt;
import c.c.b.a.e.a.oe0;
import c.c.b.a.e.a.vq;
import c.c.b.a.e.a.xu;
import c.c.b.a.e.a.y40;

import com.google.android.gms.ads.AdView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends l {

    /**
     * True until onResume has read the settings once, after which onResume only reparses
     * configString.
     */
    public boolean prefsPending = true;

    /**
     * The control layout: a count, then eight '|'-separated fields per control, as read by
     * parseControls and written by serializeControls.
     */
    public String configString;

    /**
     * Read from setting P1, with 6660 used when it is missing or not a number.
     */
    public int port;

    /**
     * An empty host means the Wi-Fi gateway, and null means networkThread never tries to connect.
     */
    public String host;

    /**
     * Milliseconds between repeats of a held control's commandOn. At 0 no repeats are sent and
     * sendRunnable only checks again every 1000 ms.
     */
    public int refreshInterval;

    /**
     * Selects which saved layout, stored under the key "P3_" plus this index, is loaded and saved.
     */
    public int profileIndex;


    /**
     * Pixel sizes used to turn percentages into margins. They stay 0 until something assigns them,
     * and while they are 0 every control is laid out with zero size.
     */
    public int screenHeight=0, screenWidth=0;

    public ImageView statusIcon, menuIcon, modeOneIcon, modeTwoIcon;
    public RelativeLayout containerLayout;

    /**
     * Null when configString holds no valid controls. Each entry carries its view, its pressed
     * state, its commands and its geometry in percent.
     */
    public RemoteButton[] controls=null;
    /**
     * Set by networkThread once a socket opens, and cleared by dropConnection or by sendRunnable
     * when serverOutput is null.
     */
    public boolean connected = false;
    public Handler handler;
    /**
     * Null means networkThread should try to connect. dropConnection sets it back to null after a
     * failure.
     */
    public Socket socket=null;


    /**
     * Static, so every write goes to the last stream that networkThread opened, whichever activity
     * instance queued it.
     */
    public static DataOutputStream serverOutput;

    /** Runs the sending threads one at a time, in the order that they are handed in. */
    public static final ExecutorService sender = Executors.newSingleThreadExecutor();

    /**
     * Cleared on back press and on destroy, which ends the networkThread loop after its current
     * sleep.
     */
    public boolean running=true;
    public WifiManager wifiManager=null;
    public boolean appendNewline;
    /**
     * Polls every sleepInterval ms and opens a socket only while socket is null. While a socket is
     * open it just sleeps, until dropConnection clears it.
     */
    public final Thread networkThread= new Thread() {
        @Override
        public void run() {
            // Starts at 100 ms. After a failed connect it becomes 5000 ms and stays there,
            // including for later reconnects.
            int sleepInterval=100;

            while (running) {
                if (socket==null) {

                    if (wifiManager == null) {
                        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    }
                    DhcpInfo wifiInfo = wifiManager.getDhcpInfo();

                    String address = host;

                    if (address != null) {
                        try {
                            // The DHCP gateway int holds the address with its lowest byte first,
                            // so 0x0101A8C0 gives 192.168.1.1.
                            if (address.length() == 0) {
                                // No host configured: connect to the Wi-Fi gateway
                                address = (wifiInfo.gateway & 0xff) + "." + (wifiInfo.gateway >> 8 & 0xff) + "."
                                        + (wifiInfo.gateway >> 16 & 0xff) + "." + (wifiInfo.gateway >> 24 & 0xff);
                                socket = new Socket(address, port);
                            } else socket = new Socket(address, port);

                            // 5 second read timeout
                            socket.setSoTimeout(5000);

                            serverOutput = new DataOutputStream(socket.getOutputStream());
                            runOnUiThread(() -> statusIcon.setColorFilter(getResources().getColor(R.color.green)));
                            connected = true;
                        } catch (IOException | IllegalArgumentException e) {
                            // Covers an unreachable host, an unknown host name
                            // (UnknownHostException is an IOException) and a port outside 0 to
                            // 65535, so the next pass tries again.
                            socket = null;
                            sleepInterval=5000;
                        }
                    }
                }
                try {
                    // onDestroy interrupts this sleep. The exception is swallowed, and the loop
                    // then sees that running is false and exits.
                    Thread.sleep(sleepInterval);
                } catch (InterruptedException e)
                {
                }
            }
        }
    };
    /**
     * Runs on the main thread. Every interval it resends commandOn for each held control, writing
     * on the sender thread because socket I/O is not allowed on the main thread.
     */
    public final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // The list is checked again on every tick, so a control pressed at any time is
            // repeated on the next tick after its last touch event.
            if (connected && refreshInterval > 0 && controls!=null) {
                for (RemoteButton control : controls) {
                    if (control.pressed) {
                        // A null stream while connected marks the link as down. Nothing is sent
                        // until networkThread reconnects.
                        if (serverOutput!=null) {
                            // A one-element array, so that the inner thread can append the line
                            // ending to its own copy without changing control.commandOn.
                            final String[] commandOn = {control.commandOn};
                            Thread sendThread = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        // appendNewline is read when the sender runs the task, not
                                        // when the task is queued.
                                        if (appendNewline) commandOn[0] += "\r\n";
                                        serverOutput.write(commandOn[0].getBytes());
                                    } catch (IOException e) {
                                        dropConnection();
                                    }

                                }

                            };
                            sender.execute(sendThread);
                        } else connected = false;
                    }
                }
            }
            // Reposts itself, so it keeps running until removeCallbacks is called in
            // onBackPressed, onDestroy or the touch listener.
            handler.postDelayed(this, refreshInterval == 0 ? 1000 : refreshInterval);
        }
    };

    /**
     * The no-argument Handler uses the calling thread's looper, so the ControlsRunnable runs on
     * that thread 100 ms later.
     */
    public static void scheduleControlsUpdate(MainActivity activity) {
        Handler handler = new Handler();
        handler.postDelayed(new ControlsRunnable(activity, handler), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        containerLayout = findViewById(R.id.contenedor);

        // Layout changes of the container are passed to LayoutChangeListener along with this
        // activity.
        containerLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));

        statusIcon = findViewById(R.id.imageView1);
        menuIcon = findViewById(R.id.imageView2);
        modeOneIcon = findViewById(R.id.imageView3);
        modeTwoIcon = findViewById(R.id.imageView4);
        // Red until networkThread connects and turns it green. dropConnection turns it red again.
        statusIcon.setColorFilter(getResources().getColor(R.color.red));
        menuIcon.setColorFilter(getResources().getColor(R.color.black));
        modeOneIcon.setColorFilter(getResources().getColor(R.color.white));
        modeTwoIcon.setColorFilter(getResources().getColor(R.color.white));

        statusIcon.setOnClickListener(new SettingsOpenListener(this));

        menuIcon.setOnClickListener(new PopupMenuListener(this));
        modeOneIcon.setOnClickListener(new ModeOneClickListener(this));
        modeTwoIcon.setOnClickListener(new ModeTwoClickListener(this));

        // Cargar un anuncio.

        AdView mAdView = findViewById(R.id.adView);
        // The synchronized block lets only the first caller do the setup. A later caller is added
        // to the list while setup is pending, or is called back at once with settings.c() when e
        // is already set.
        NoOpCallback callback = NoOpCallback.INSTANCE;
        mt settings = mt.a();
        synchronized (settings.b_4) {
            if (settings.d_3) {
                mt.a().a.add(callback);
            } else if (settings.e) {
                callback.a(settings.c());
            } else {
                settings.d_3 = true;
                mt.a().a.add(callback);
                try {
                    if (y40.b == null) {
                        y40.b = new y40();
                    }
                    y40.b.a(this, null);
                    settings.d(this);
                    settings.c_4.L0(new lt(settings));
                    settings.c_4.q3(new c50());
                    settings.c_4.b();
                    settings.c_4.j0(null, new c.c.b.a.c.b_2<>(null));
                    Objects.requireNonNull(settings.f);
                    Objects.requireNonNull(settings.f);
                    xu.a(this);
                    if (!vq.d.c.a(xu.j3).booleanValue() && !settings.b().endsWith("0")) {
                        c.c.b.a.b.k.d.w2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settings.g = new kt(settings);
                        oe0.b.post(new jt(settings, callback));
                    }
                } catch (RemoteException e) {
                    c.c.b.a.b.k.d.N2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        c.c.b.a.a.e.a_2 adRequestBuilder = new c.c.b.a.a.e.a_2();
        mAdView.a(new c.c.b.a.a.e(adRequestBuilder));

        // The thread starts before handler exists. It never uses handler, only runOnUiThread.
        networkThread.start();
        handler=new Handler();
        // onResume has not run yet, so refreshInterval is still 0 here and the first tick comes
        // after 1000 ms.
        handler.postDelayed(sendRunnable, refreshInterval == 0 ? 1000 : refreshInterval);


    }
    @Override
    public void onBackPressed() {
        // Stops the connect loop and the repeat ticks before the app exits.
        running = false;
        if (handler!=null) {
            handler.removeCallbacks(sendRunnable);
        }
        ModeTwoClickListener.exitApp();
    }

    @Override
    public void onDestroy() {
        // A recreated activity starts its own loop and socket, so this one's loop, repeats and
        // socket end here.
        running = false;
        // Wakes the thread from Thread.sleep so that it sees running as false without waiting out
        // a 5000 ms interval.
        networkThread.interrupt();
        handler.removeCallbacks(sendRunnable);
        dropConnection();
        super.onDestroy();
    }

    /**
     * Closes the socket after a failed write, so that networkThread connects again, and turns the
     * status icon red. onDestroy closes it the same way.
     */
    public void dropConnection() {
        connected = false;
        // Keeps the old socket in a local before clearing the field, so networkThread can start a
        // new connection while the old socket is being closed.
        Socket failed = socket;
        socket = null;
        try {
            if (failed != null) failed.close();
        } catch (IOException e) {
        }
        // Posted to the UI thread, because this is also called from the sender thread after a
        // failed write.
        runOnUiThread(() -> statusIcon.setColorFilter(getResources().getColor(R.color.red)));
    }

    /** The number that a text setting holds, or its default when the text is not a number. */
    private static int intSetting(SharedPreferences prefs, String key, String defaultValue) {
        try {
            // A missing key returns defaultValue. The default must itself be numeric, or the
            // fallback parse throws.
            return Integer.parseInt(prefs.getString(key, defaultValue));
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    @Override
    public void onResume() {
        // Settings are loaded only on the first resume of this instance, while later resumes keep
        // the values already held in the fields.
        if (prefsPending) {
            SharedPreferences prefs = j.a(this);
            // Keys are P1 port, P2 host, P3 profile index, P4 line ending and P5 interval. Port
            // and interval are stored as strings; one that is not a number gives the default.
            port = intSetting(prefs, "P1", "6660");
            host = prefs.getString("P2", "");
            // Without a saved P3 value, profile 0 starts from the bundled example_str layout.
            profileIndex = prefs.getInt("P3", -1);
            if (profileIndex == -1) {
                profileIndex = 0;
                configString = getResources().getString(R.string.example_str);
            } else configString = prefs.getString("P3_" + profileIndex, "");
            // Defaults to true, so each command is followed by CR LF unless P4 turns that off.
            appendNewline = prefs.getBoolean("P4", true);
            refreshInterval = intSetting(prefs, "P5", "1000");
            prefsPending = false;
        }
        // Runs on every resume, first removing any views of the previous controls from the
        // container.
        parseControls();
        // Same as scheduleControlsUpdate(this): a ControlsRunnable runs on the main thread 100 ms
        // later.
        Handler handler = new Handler();
        handler.postDelayed(new ControlsRunnable(this, handler), 100);
        super.onResume();
    }

    /**
     * Builds fresh wrap-content params from the control's percentages. Any margins left over from
     * a drag are dropped.
     */
    public void layoutControl(int i) {
        View view = controls[i].view;
        float offsetX = controls[i].offsetX, offsetY = controls[i].offsetY, widthScale = controls[i].widthScale, heightScale = controls[i].heightScale;
        RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With screenWidth 1080, offsetX 25 gives leftMargin 270 and widthScale 10 gives width
        // 108.
        prm.leftMargin = (int) (offsetX / 100F * screenWidth);
        prm.topMargin = (int) (offsetY / 100F * screenHeight);
        prm.width = (int) (widthScale / 100F * screenWidth);
        prm.height = (int) (heightScale / 100F * screenHeight);
        view.setLayoutParams(prm);
    }
    /**
     * 0 presses and sends commands, 1 drags controls, 2 opens the edit dialog on touch up. Other
     * values only restart the repeat timer.
     */
    public int editMode = 0;

    /**
     * One instance serves every control. It finds the touched control by comparing views.
     */
    public final View.OnTouchListener touchListener = new ControlTouchListener();

    /**
     * Shared by every control: presses in mode 0, drags in mode 1 and edits in mode 2.
     */
    public class ControlTouchListener implements View.OnTouchListener {
        public final MainActivity activity = MainActivity.this;
        /**
         * The last raw screen coordinates seen while dragging, so each move applies only the
         * distance since the previous event.
         */
        public int startX;
        public int startY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int controlIndex = -1;
            // A linear search by view identity. The index is used to look up the control and is
            // passed to the dialog listeners.
            for (int i = 0; i < controls.length; i++) {
                if (controls[i].view == view) {
                    controlIndex = i;
                    break;
                }
            }
            // Touches on a view that is not a current control are consumed and ignored.
            if (controlIndex == -1) return true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (editMode == 0) {
                    controls[controlIndex].pressed = true;
                } else if (editMode == 1) {
                    startX = (int) motionEvent.getRawX();
                    startY = (int) motionEvent.getRawY();
                    // Margins of minus twice the view's height and width are set on the bottom and
                    // right while the drag lasts. layoutControl replaces them on release.
                    layoutParams.bottomMargin = -2 * view.getHeight();
                    layoutParams.rightMargin = -2 * view.getWidth();
                    view.setLayoutParams(layoutParams);
                }
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (editMode==0) {
                    controls[controlIndex].pressed = false;
                } else if (editMode == 1) {
                    // The control's top and left edges are clamped so the control stays fully
                    // inside the screen: top from 0 to 100 minus heightScale, left from 0 to 100
                    // minus widthScale.
                    float maxTop=100F-controls[controlIndex].heightScale;
                    // The margin already holds every move, and the final delta is added. With
                    // screenHeight 2000, topMargin 300 and a last delta of 20, this gives 320 *
                    // 100 / 2000 = 16%.
                    float topPC = Math.min(Math.max((motionEvent.getRawY() + layoutParams.topMargin - startY) * 100F / screenHeight, 0), maxTop);
                    float maxLeft=100F-controls[controlIndex].widthScale;
                    float leftPC = Math.min(Math.max((motionEvent.getRawX() + layoutParams.leftMargin - startX) * 100F / screenWidth, 0), maxLeft);
                    // A control that ends with its top under 7% and its left under 55% is pushed
                    // down to 7%.
                    if (topPC < 7F && leftPC < 55F) topPC = 7F;
                    layoutParams.topMargin = Math.round(topPC / 100F * screenHeight);
                    layoutParams.leftMargin = Math.round(leftPC / 100F * screenWidth);
                    view.setLayoutParams(layoutParams);
                    controls[controlIndex].offsetX = leftPC;
                    controls[controlIndex].offsetY = topPC;
                    // configString is rebuilt first, so the next line saves the new layout under
                    // both the profile index and that profile's key.
                    serializeControls(MainActivity.this);

                    j.a(MainActivity.this).edit().putInt("P3", profileIndex).putString("P3_" + profileIndex, configString).apply();
                    // Reapplies the saved percentages, which also clears the negative margins set
                    // on touch down.
                    layoutControl(controlIndex);
                } else if (editMode == 2) {
                    // Builds a vertical form of six label and input rows, prefilled from the
                    // control: name, color, width percent, height percent, on command and off
                    // command.
                    LinearLayout layout = new LinearLayout(MainActivity.this);
                    layout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout layoutHorizontal1= new LinearLayout(MainActivity.this);
                    layoutHorizontal1.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView1 = new TextView(MainActivity.this);
                    textView1.setText(R.string.dialog_t1);
                    layoutHorizontal1.addView(textView1);
                    final EditText editTextName = new EditText(MainActivity.this);
                    editTextName.setText(controls[controlIndex].label);
                    editTextName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal1.addView(editTextName);
                    layout.addView(layoutHorizontal1);

                    LinearLayout layoutHorizontal2= new LinearLayout(MainActivity.this);
                    layoutHorizontal2.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView2 = new TextView(MainActivity.this);
                    textView2.setText(R.string.dialog_t2);
                    layoutHorizontal2.addView(textView2);
                    final Spinner spinnerColor = new Spinner(MainActivity.this);
                    spinnerColor.setAdapter(new ColorAdapter(MainActivity.this));
                    // colorIndex must be a valid position in ColorAdapter.
                    spinnerColor.setSelection(controls[controlIndex].colorIndex);
                    editTextName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal2.addView(spinnerColor);
                    layout.addView(layoutHorizontal2);

                    LinearLayout layoutHorizontal3= new LinearLayout(MainActivity.this);
                    layoutHorizontal3.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView3 = new TextView(MainActivity.this);
                    textView3.setText(R.string.dialog_t3);
                    layoutHorizontal3.addView(textView3);
                    final EditText editTextWscale = new EditText(MainActivity.this);
                    editTextWscale.setText(Float.toString(controls[controlIndex].widthScale));
                    editTextWscale.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal3.addView(editTextWscale);
                    layout.addView(layoutHorizontal3);

                    LinearLayout layoutHorizontal4= new LinearLayout(MainActivity.this);
                    layoutHorizontal4.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView4 = new TextView(MainActivity.this);
                    textView4.setText(R.string.dialog_t4);
                    layoutHorizontal4.addView(textView4);
                    final EditText editTextHscale = new EditText(MainActivity.this);
                    editTextHscale.setText(Float.toString(controls[controlIndex].heightScale));
                    editTextHscale.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal4.addView(editTextHscale);
                    layout.addView(layoutHorizontal4);

                    LinearLayout layoutHorizontal5= new LinearLayout(MainActivity.this);
                    layoutHorizontal5.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView5 = new TextView(MainActivity.this);
                    textView5.setText(R.string.dialog_t5);
                    layoutHorizontal5.addView(textView5);
                    final EditText editTextCommandOn= new EditText(MainActivity.this);
                    editTextCommandOn.setText(controls[controlIndex].commandOn);
                    editTextCommandOn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal5.addView(editTextCommandOn);
                    layout.addView(layoutHorizontal5);

                    LinearLayout layoutHorizontal6= new LinearLayout(MainActivity.this);
                    layoutHorizontal6.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView6 = new TextView(MainActivity.this);
                    textView6.setText(R.string.dialog_t6);
                    layoutHorizontal6.addView(textView6);
                    final EditText editTextCommandOff= new EditText(MainActivity.this);
                    editTextCommandOff.setText(controls[controlIndex].commandOff);
                    editTextCommandOff.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutHorizontal6.addView(editTextCommandOff);
                    layout.addView(layoutHorizontal6);


                    b.b.c.i.a_2 builder = new b.b.c.i.a_2(MainActivity.this);
                    AlertController.b_2 params = builder.a;
                    params.i = "Cancelar";
                    params.j = null;
                    params.k = "Eliminar";
                    // DeleteEntryListener gets this listener and the index of the control.
                    params.l = new DeleteEntryListener(this, controlIndex);
                    params.g = "OK";
                    // EntryEditListener gets the index and the six input views.
                    params.h = new EntryEditListener(this, controlIndex, editTextName, spinnerColor, editTextWscale, editTextHscale, editTextCommandOn, editTextCommandOff);
                    b.b.c.i dialog = builder.a();
                    dialog.e.h = layout;
                    dialog.e.i = 0;
                    dialog.e.n = false;
                    dialog.show();

                }
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (editMode==1) {
                    // Moves by the change since the last event. A finger going from raw y 500 to
                    // 530 adds 30 to topMargin, and startY becomes 530.
                    layoutParams.topMargin += (int) motionEvent.getRawY() - startY;
                    startY = (int) motionEvent.getRawY();
                    layoutParams.leftMargin += (int) motionEvent.getRawX() - startX;
                    startX = (int) motionEvent.getRawX();
                    view.setLayoutParams(layoutParams);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && editMode == 0) {
                // A cancelled gesture releases the control like ACTION_UP, so that commandOff is
                // sent and repeats stop.
                controls[controlIndex].pressed = false;
            } else return true;
            // In mode 0 this sends commandOn on DOWN and commandOff on UP or CANCEL. ACTION_MOVE
            // also reaches here and resends commandOn.
            if (serverOutput!=null) {
                if (editMode==0) {
                    // The pressed flag chooses the command, so DOWN and MOVE send commandOn, and
                    // UP and CANCEL send commandOff.
                    final String[] command = {controls[controlIndex].pressed?controls[controlIndex].commandOn:controls[controlIndex].commandOff};
                    Thread sendThread=new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Appended to this task's own copy, so the control's stored
                                // command is never changed.
                                if (appendNewline) command[0]+="\r\n";
                                serverOutput.write(command[0].getBytes());
                            } catch (IOException e) {
                                dropConnection();
                            }
                        }
                    };
                    sender.execute(sendThread);
                }
            }
            // Each handled event pushes the next repeat a full interval away. With an interval of
            // 1000 ms, a DOWN at time t is first repeated at t + 1000.
            handler.removeCallbacks(sendRunnable);
            handler.postDelayed(sendRunnable, refreshInterval == 0 ? 1000 : refreshInterval);
            return true;

        }

    }

    public final void parseControls() {
        Log.d("IOT-WIFI-REMOTE", "INTERPRETA_CADENA():" + configString);
        // The '|' is escaped because split takes a regex. Trailing empty fields are dropped, so an
        // empty last field changes the count, and no field may contain '|'.
        String[] fields = configString.split("\\|");
        // Throws NumberFormatException when the first field is not an integer.
        int nControls = Integer.parseInt(fields[0]);
        // Must run before controls is cleared, because it walks the old array to remove the views.
        removeControls();
        controls = null;
        // Needs exactly one count field plus eight fields per control. For example,
        // "1|Up|0|U|S|10.0|20.0|15.0|10.0" has 9 fields. Any other count leaves controls null.
        if (nControls * 8 + 1 == fields.length && nControls > 0) {
            controls = new RemoteButton[nControls];
            for (int i = 0; i < nControls; i++) {
                // Control i starts at field 8i + 1: label, colorIndex, commandOn, commandOff,
                // offsetX, offsetY, widthScale, heightScale.
                int offset = i * 8 + 1;
                controls[i] = new RemoteButton(fields[offset], Integer.parseInt(fields[offset + 1]), fields[offset + 2], fields[offset + 3], Float.parseFloat(fields[offset + 4]), Float.parseFloat(fields[offset + 5]), Float.parseFloat(fields[offset + 6]), Float.parseFloat(fields[offset + 7]));
            }
        }
    }

    /**
     * Tells the user that an edit or delete was saved.
     */
    public static void notifyChanged(MainActivity activity) {
        Toast.makeText(activity, "Cambios guardados", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inverse of parseControls. A null or empty array gives "0". Floats are written in Float.toString
     * form, such as 10.0.
     */
    public static void serializeControls(MainActivity activity) {
        Log.d("IOT-WIFI-REMOTE", "REFORMULA_CADENA()");
        // Parsing "0" fails the nControls > 0 check, so it produces no controls.
        String configString = "0";
        int iRemoteButtonsCount = activity.controls == null ? 0 : activity.controls.length;
        if (iRemoteButtonsCount > 0) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(iRemoteButtonsCount).append("|");
            for (int i = 0; i < iRemoteButtonsCount; i++) {
                // The fields are written in the same order that parseControls reads them.
                buffer.append(activity.controls[i].label).append("|");
                buffer.append(activity.controls[i].colorIndex).append("|");
                buffer.append(activity.controls[i].commandOn).append("|");
                buffer.append(activity.controls[i].commandOff).append("|");
                buffer.append(activity.controls[i].offsetX).append("|");
                buffer.append(activity.controls[i].offsetY).append("|");
                buffer.append(activity.controls[i].widthScale).append("|");
                buffer.append(activity.controls[i].heightScale);
                // No separator follows the last field, so the field count is exactly 8n + 1.
                if (i < iRemoteButtonsCount - 1) buffer.append("|");
            }
            configString = buffer.toString();
        }
        // Only the field is updated. Callers save it to preferences themselves.
        activity.configString=configString;
    }

    public final void removeControls() {
        Log.d("IOT-WIFI-REMOTE", "ELIMINA_CONTROLES()");
        // Only the views are removed from the container. The array is left as it is, and
        // parseControls clears it.
        if (controls != null) {
            for (RemoteButton control : controls) {
                if (control.view != null) {
                    containerLayout.removeView(control.view);
                }
            }
        }
    }
}
