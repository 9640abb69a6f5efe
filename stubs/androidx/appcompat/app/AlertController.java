package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertController: the parts of an alert dialog that the app sets.
 */
public class AlertController {
    /** The content view. */
    public View h;
    /** The content view's spacing, and whether it was given. */
    public int i;
    public boolean n;

    /** Stand-in for AlertController.AlertParams (minified b): button texts and listeners. */
    public static class b_2 {
        public CharSequence g, i, k;
        public DialogInterface.OnClickListener h, j, l;
    }
}
