/*
 * Dialog button handler that deletes the control at position from the activity. Its views are
 * cleared first. The array is then rebuilt without that entry. Finally the controls are
 * re-serialized, the profile is saved, a redraw is scheduled and listeners are notified.
 */
package app.remote;

import android.content.DialogInterface;

import app.util.TextHelper;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.MainActivity.ControlTouchListener;

public final class DeleteEntryListener implements DialogInterface.OnClickListener {
    public final ControlTouchListener owner;
    public final int position;

    public DeleteEntryListener(ControlTouchListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = owner.activity;
        // Views are cleared while controls still holds the entry being deleted.
        activity.removeControls();
        if (activity.controls.length > 1) {
            // Example: with three controls and position 1, newList becomes [c0, c2].
            RemoteButton[] newList = new RemoteButton[activity.controls.length - 1];
            int index = 0;
            // Copies every entry except position, so the new array is exactly one shorter; kept
            // only advances on kept entries.
            for (int kept = 0; index < activity.controls.length; index++) {
                if (index != position) {
                    newList[kept++] = activity.controls[index];
                }
            }
            activity.controls = newList;
        } else {
            // Deleting the only control leaves null rather than an empty array, which
            // ControlsRunnable treats as no controls.
            activity.controls = null;
        }
        // Must follow the array change so that the saved configString no longer holds the deleted
        // entry.
        MainActivity.serializeControls(activity);
        // Persist the current profile and its button data
        b.p.j.a(activity).edit()
                .putInt("P3", activity.profileIndex)
                .putString(TextHelper.newBuilder("P3_").append(activity.profileIndex).toString(), activity.configString)
                .apply();
        MainActivity.scheduleControlsUpdate(activity);
        MainActivity.notifyChanged(activity);
        dialog.dismiss();
    }
}
