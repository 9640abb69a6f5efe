/*
 * Opens the popup menu whose items PopupMenuCallback handles when its view is clicked. The popup
 * is built for the activity and the clicked view, and R.menu.popup_menu is inflated into it. A new
 * callback is attached on each click.
 */
package app.remote;

import android.view.View;

import b.b.i.r0;

import com.valroza.iotwifiremote.MainActivity;
import com.valroza.iotwifiremote.R;

import java.util.Objects;

public final class PopupMenuListener implements View.OnClickListener {
    public final MainActivity activity;

    public PopupMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity fails here rather than inside the popup code.
        Objects.requireNonNull(activity);
        r0 popup = new r0(activity, v);
        new b.b.h.f(popup.a).inflate(R.menu.popup_menu, popup.b);
        popup.e = new PopupMenuCallback(activity);
        // When this check fails, the click ends with an IllegalStateException carrying the message
        // below.
        if (!popup.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
