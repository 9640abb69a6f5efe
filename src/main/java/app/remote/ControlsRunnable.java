/*
 * Builds the on-screen views for the activity's controls once its layout has a size. Until
 * screenWidth and screenHeight are both nonzero, it reposts itself through the handler every 100
 * ms. Then each RemoteButton gets a centered TextView with its label, placed by
 * activity.layoutControl. The view gets a background tinted with its palette color, is added to
 * containerLayout, and shares the activity's touchListener.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.R;

public class ControlsRunnable implements Runnable {
    public final MainActivity activity;
    public final Handler handler;

    public ControlsRunnable(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void run() {
        // Wait until the layout has a size before placing the controls
        if (activity.screenWidth == 0 || activity.screenHeight == 0) {
            // Reposting this same instance keeps retrying with no limit until both sizes are
            // nonzero.
            handler.postDelayed(this, 100L);
            return;
        }
        Log.d("IOT-WIFI-REMOTE", "MUESTRA_CONTROLES()");
        // A null array means there are no controls; DeleteEntryListener sets it when the last
        // control is removed.
        if (activity.controls == null) {
            return;
        }
        if (activity.controls.length > 0) {
            // The palette is read once per run; each control's colorIndex indexes it.
            int[] palette = activity.getResources().getIntArray(R.array.androidcolors);
            for (int i = 0; i < activity.controls.length; i++) {
                // A new view replaces the reference on every run, and nothing here removes views
                // added by an earlier run.
                activity.controls[i].view = new TextView(activity);
                activity.controls[i].view.setText(activity.controls[i].label);
                activity.controls[i].view.setGravity(Gravity.CENTER);
                // The label is set before layoutControl runs, so that method sees the view with
                // its text.
                activity.layoutControl(i);
                c.c.b.b.w.j shapeModel = new c.c.b.b.w.j();
                c.c.b.b.w.j.b_2 shapeBuilder = new c.c.b.b.w.j.b_2(shapeModel);
                c.c.b.b.w.d corner = c.c.b.b.a_2.b(0);
                shapeBuilder.a = corner;
                c.c.b.b.w.j.b_2.b(corner);
                shapeBuilder.b = corner;
                c.c.b.b.w.j.b_2.b(corner);
                shapeBuilder.c = corner;
                c.c.b.b.w.j.b_2.b(corner);
                shapeBuilder.d = corner;
                c.c.b.b.w.j.b_2.b(corner);
                shapeBuilder.c(10.0f);
                c.c.b.b.w.j defaultShape = shapeBuilder.a();
                int[][] states = {{android.R.attr.state_enabled}};
                // A colorIndex outside the palette throws ArrayIndexOutOfBoundsException here,
                // before the view is added.
                int[] stateColors = {palette[activity.controls[i].colorIndex]};
                c.c.b.b.w.g background = new c.c.b.b.w.g(defaultShape);
                background.p(new ColorStateList(states, stateColors));
                activity.controls[i].view.setBackground(background);
                activity.containerLayout.addView(activity.controls[i].view);
                activity.controls[i].view.setOnTouchListener(activity.touchListener);
            }
        }
    }
}
