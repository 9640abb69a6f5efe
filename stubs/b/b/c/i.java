package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's alert dialog (minified b.b.c.i), handing on to the framework AlertDialog.
 */
public class i extends AlertDialog {
    public final AlertController e = new AlertController();

    i(Context context) {
        super(context);
    }

    /** Shows e.h as the dialog's content. */
    @Override
    public void show() {
        setView(e.h);
        super.show();
    }

    /** Stand-in for the dialog's builder (minified b.b.c.i.a). */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the dialog with the positive, negative and neutral buttons that were set. */
        public i a() {
            // Only the buttons are applied; AppCompat's builder also applies title, message and
            // view.
            i dialog = new i(context);
            button(dialog, DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            button(dialog, DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            button(dialog, DialogInterface.BUTTON_NEUTRAL, a.k, a.l);
            return dialog;
        }

        private static void button(i dialog, int which, CharSequence text, DialogInterface.OnClickListener listener) {
            if (text != null) dialog.setButton(which, text, listener);
        }
    }
}
