package b.b.i;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for AppCompat's PopupMenu (minified b.b.i.r0), handing on to the framework PopupMenu.
 */
public class r0 {
    public final Context a;
    public final Menu b;
    public final Popup d;
    /** Gets the clicked item. */
    public a_2 e;

    public r0(Context context, View anchor) {
        a = context;
        d = new Popup(context, anchor);
        b = d.getMenu();
    }

    /** Stand-in for the popup's item listener (minified r0.a). */
    public interface a_2 {
        boolean a(MenuItem item);
    }

    /** The shown popup. */
    public class Popup extends PopupMenu {
        private final View anchor;

        Popup(Context context, View anchor) {
            super(context, anchor);
            this.anchor = anchor;
        }

        /** Shows the menu; false when there is no anchor. */
        public boolean f() {
            if (anchor == null) return false;
            setOnMenuItemClickListener(item -> e != null && e.a(item));
            show();
            return true;
        }
    }
}
