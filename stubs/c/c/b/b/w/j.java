package c.c.b.b.w;

/**
 * Stand-in for Material's ShapeAppearanceModel (minified c.c.b.b.w.j): four corners and one corner
 * size.
 */
public class j {
    public final d[] corners;
    public final float cornerSize;

    public j() {
        this(new d[]{new d(0), new d(0), new d(0), new d(0)}, 0F);
    }

    j(d[] corners, float cornerSize) {
        this.corners = corners;
        this.cornerSize = cornerSize;
    }

    /** Stand-in for the model's builder (minified j.b). */
    public static class b_2 {
        /** Top left, top right, bottom right and bottom left corners. */
        public d a, b, c, d;
        private float size;

        public b_2(j model) {
            a = model.corners[0];
            b = model.corners[1];
            c = model.corners[2];
            d = model.corners[3];
            size = model.cornerSize;
        }

        /** A corner's default size; its result is unused here. */
        public static void b(d corner) {
        }

        /** Sets every corner's size. */
        public b_2 c(float cornerSize) {
            size = cornerSize;
            return this;
        }

        public j a() {
            return new j(new d[]{a, b, c, d}, size);
        }
    }
}
