/*
 * Cycles the activity's editMode when the first mode icon is tapped: 2 goes to 1, 1 goes to 0, and
 * any other value goes to 1. The first icon turns green only in mode 1.
 */
package app.remote;

import android.view.View;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.R;

public final class ModeOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editMode == 2) {
            // Leaving mode 2 resets the second icon to white, so at most one icon stays green.
            activity.modeTwoIcon.setColorFilter(activity.getResources().getColor(R.color.white));
            activity.editMode = 1;
        } else if (activity.editMode == 1) {
            activity.editMode = 0;
        } else {
            // Mode 0 and any unexpected value both enter mode 1.
            activity.editMode = 1;
        }
        int color = R.color.white;
        if (activity.editMode == 1) {
            color = R.color.green;
        }
        activity.modeOneIcon.setColorFilter(activity.getResources().getColor(color));
    }
}
