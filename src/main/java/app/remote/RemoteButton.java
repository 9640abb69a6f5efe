/*
 * Holds one control of the remote: its label, palette index, on and off commands, and position and
 * size. pressed starts false. view stays null until ControlsRunnable creates a TextView for it.
 */
package app.remote;

import android.widget.TextView;

public class RemoteButton {
    public String label;
    public int colorIndex;
    public boolean pressed;
    public String commandOn;
    public String commandOff;
    /**
     * Offsets and scales share one 0–100 range in PopupMenuCallback.freeSpot, where a control
     * covers offsetX to offsetX + widthScale.
     */
    public float offsetX;
    public float offsetY;
    public float widthScale;
    public float heightScale;
    public TextView view;

    public RemoteButton(String label, int colorIndex, String commandOn, String commandOff, float offsetX, float offsetY, float widthScale, float heightScale) {
        this.view = null;
        this.label = label;
        this.colorIndex = colorIndex;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        this.commandOn = commandOn;
        this.commandOff = commandOff;
        this.pressed = false;
    }
}
