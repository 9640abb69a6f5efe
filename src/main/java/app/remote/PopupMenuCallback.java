package app.remote;

import b.b.i.r0;

import com.valroza.iotwifiremote.MainActivity;

/**
 * Handles popup menu item selection for the main activity.
 */
public class PopupMenuCallback implements r0.a_2 {
    public final MainActivity activity;

    public PopupMenuCallback(MainActivity activity) {
        this.activity = activity;
    }
}
