package c.c.b.b.w;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for Material's MaterialShapeDrawable (minified c.c.b.b.w.g): draws the model's rounded
 * shape, filled, handing on to GradientDrawable.
 */
public class g extends GradientDrawable {
    public g(j model) {
        setShape(RECTANGLE);
        setCornerRadius(model.cornerSize);
    }

    /** Sets the fill colour. */
    public void p(ColorStateList fill) {
        setColor(fill);
    }
}
