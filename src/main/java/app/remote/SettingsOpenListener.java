/*
 * Click handler that starts SettingsActivity1 from the main activity with an explicit intent. It
 * passes no extras and waits for no result.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.SettingsActivity1;

import java.util.Objects;

public final class SettingsOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, SettingsActivity1.class));
    }
}
