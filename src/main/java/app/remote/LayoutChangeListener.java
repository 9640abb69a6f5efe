/*
 * Stores the laid-out width and height of the view it listens to into MainActivity's screenWidth
 * and screenHeight on every layout change.
 */
package app.remote;

import android.view.View;

import com.valroza.iotwifiremote.MainActivity;

/**
 * Records the container's size as the 100% base of the control percentages.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;

    public LayoutChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the new bounds count; the old ones are ignored.
        activity.screenWidth = right - left;
        activity.screenHeight = bottom - top;
    }
}
