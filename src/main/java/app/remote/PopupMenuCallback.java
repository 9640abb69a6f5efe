package app.remote;

import android.content.SharedPreferences;
import android.view.MenuItem;

import b.b.i.r0;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.R;

import java.util.Arrays;

/**
 * Handles popup menu item selection for the main activity: adds a control to the current profile,
 * or switches to another profile.
 */
public class PopupMenuCallback implements r0.a_2 {
    public static final float NEW_WIDTH = 30F, NEW_HEIGHT = 12F;
    public final MainActivity activity;

    public PopupMenuCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        int id = item.getItemId();
        SharedPreferences prefs = b.p.j.a(activity);
        if (id == R.id.add_control) {
            RemoteButton[] current = activity.controls == null ? new RemoteButton[0] : activity.controls;
            float[] spot = freeSpot(current);
            RemoteButton[] grown = Arrays.copyOf(current, current.length + 1);
            grown[current.length] = new RemoteButton("BOTÓN " + grown.length, 0, "ON", "OFF", spot[0], spot[1], NEW_WIDTH, NEW_HEIGHT);
            activity.removeControls();
            activity.controls = grown;
            MainActivity.serializeControls(activity);
        } else {
            int profile = id == R.id.profile_1 ? 0 : id == R.id.profile_2 ? 1 : id == R.id.profile_3 ? 2 : -1;
            if (profile < 0) return false;
            // The current profile is kept before the chosen one replaces it; a profile never saved
            // has no controls.
            MainActivity.serializeControls(activity);
            prefs.edit().putString("P3_" + activity.profileIndex, activity.configString).apply();
            activity.profileIndex = profile;
            activity.configString = prefs.getString("P3_" + profile, "0");
            activity.parseControls();
        }
        prefs.edit().putInt("P3", activity.profileIndex).putString("P3_" + activity.profileIndex, activity.configString).apply();
        MainActivity.scheduleControlsUpdate(activity);
        return true;
    }

    /**
     * The first place, top to bottom, left to right, where a new control overlaps no other and
     * stays out of the top-left 7% x 55%; the top left below that area when none is free.
     */
    public static float[] freeSpot(RemoteButton[] current) {
        for (float y = 7F; y <= 100F - NEW_HEIGHT; y++) {
            for (float x = 0F; x <= 100F - NEW_WIDTH; x += 5F) {
                boolean free = true;
                for (RemoteButton c : current) {
                    free &= x >= c.offsetX + c.widthScale || c.offsetX >= x + NEW_WIDTH
                            || y >= c.offsetY + c.heightScale || c.offsetY >= y + NEW_HEIGHT;
                }
                if (free) return new float[]{x, y};
            }
        }
        return new float[]{0F, 7F};
    }
}
