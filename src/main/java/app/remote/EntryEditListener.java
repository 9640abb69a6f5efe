/*
 * Dialog button handler that writes the edit dialog's fields into the control at position. Every
 * "|" is stripped from the label and both commands before they are stored. The color becomes the
 * spinner's selected position. Each scale is parsed from its text field, and the old value is kept
 * when the field holds no number. The controls are then serialized, and the profile index and the
 * "P3_<index>" string are saved. Finally the old views are removed before a redraw is scheduled.
 */
package app.remote;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import app.util.TextHelper;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.MainActivity.ControlTouchListener;

public final class EntryEditListener implements DialogInterface.OnClickListener {
    public final ControlTouchListener owner;
    public final int position;
    public final EditText nameInput;
    public final Spinner colorSpinner;
    public final EditText widthScaleInput;
    public final EditText heightScaleInput;
    public final EditText commandOnInput;
    public final EditText commandOffInput;

    public EntryEditListener(ControlTouchListener owner, int position, EditText nameInput, Spinner colorSpinner,
                             EditText widthScaleInput, EditText heightScaleInput,
                             EditText commandOnInput, EditText commandOffInput) {
        this.owner = owner;
        this.position = position;
        this.nameInput = nameInput;
        this.colorSpinner = colorSpinner;
        this.widthScaleInput = widthScaleInput;
        this.heightScaleInput = heightScaleInput;
        this.commandOnInput = commandOnInput;
        this.commandOffInput = commandOffInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = owner.activity;
        // Example: typing "A|B" stores the label "AB"; an empty field stores an empty label.
        activity.controls[position].label = nameInput.getText().toString().replace("|", "");
        // The spinner position is stored as the palette index that ControlsRunnable reads, so the
        // spinner must list the palette in the same order.
        activity.controls[position].colorIndex = colorSpinner.getSelectedItemPosition();
        // A blank or non-numeric scale field keeps the control's current scale.
        activity.controls[position].widthScale = scale(widthScaleInput, activity.controls[position].widthScale);
        activity.controls[position].heightScale = scale(heightScaleInput, activity.controls[position].heightScale);
        activity.controls[position].commandOn = commandOnInput.getText().toString().replace("|", "");
        activity.controls[position].commandOff = commandOffInput.getText().toString().replace("|", "");
        // Serialization must run before the save so that configString holds the edited values.
        MainActivity.serializeControls(activity);
        // Persist the current profile and its button data
        b.p.j.a(activity).edit()
                .putInt("P3", activity.profileIndex)
                .putString(TextHelper.newBuilder("P3_").append(activity.profileIndex).toString(), activity.configString)
                .apply();
        // Views are removed only after saving, just before the redraw is scheduled, so none of the
        // old views stay on screen.
        activity.removeControls();
        MainActivity.scheduleControlsUpdate(activity);
        MainActivity.notifyChanged(activity);
        dialog.dismiss();
    }

    /** The number in a scale field, or the current scale when the field holds no number. */
    private static float scale(EditText input, float current) {
        try {
            // Float.parseFloat trims surrounding whitespace, so " 20 " gives 20.0; a negative
            // value is stored as is.
            return Float.parseFloat(input.getText().toString());
        } catch (NumberFormatException e) {
            // Example: "abc" or an empty field with current 12.0 returns 12.0.
            return current;
        }
    }
}
