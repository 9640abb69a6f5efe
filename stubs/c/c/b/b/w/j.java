package c.c.b.b.w;

/**
 * Stand-in for Material's ShapeAppearanceModel (minified c.c.b.b.w.j): rounded corners of one
 * size.
 */
public class j {
    public final float cornerSize;

    public j() {
        this(0F);
    }

    j(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    /** Stand-in for the model's builder (minified j.b). */
    public static class b_2 {
        /** Top left, top right, bottom right and bottom left corners. */
        public d a, b, c, d;
        private float size;

        public b_2(j model) {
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
            // Corner treatments a to d are ignored.
            return new j(size);
        }
    }
}
