package c.c.b.a.e.a;

/**
 * Stand-in for the mobile-ads flag values (minified vq): every flag is off.
 */
public class vq {
    public static final vq d = new vq();
    public final Flags c = new Flags();

    public static class Flags {
        /** The flag's value. */
        public Boolean a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
