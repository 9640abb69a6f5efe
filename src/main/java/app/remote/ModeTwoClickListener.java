/*
 * Toggles mode 2 when the second mode icon is tapped: from 2 it goes back to 0, and from any other
 * mode it enters 2. If mode 1 was active, the first icon is whitened first. The second icon turns
 * green only in mode 2.
 */
package app.remote;

import android.os.Process;
import android.view.View;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.R;

public final class ModeTwoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editMode == 2) {
            activity.editMode = 0;
        } else {
            if (activity.editMode == 1) {
                activity.modeOneIcon.setColorFilter(activity.getResources().getColor(R.color.white));
            }
            activity.editMode = 2;
        }
        int color = R.color.white;
        if (activity.editMode == 2) {
            color = R.color.green;
        }
        activity.modeTwoIcon.setColorFilter(activity.getResources().getColor(color));
    }

    /**
     * Ends the app's process.
     */
    public static void exitApp() {
        // The process ends at once, without onDestroy or other lifecycle callbacks, so anything
        // not yet saved is lost.
        Process.killProcess(Process.myPid());
    }
}
