package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX RecyclerView: only its description for messages is used.
 */
public class RecyclerView {
    /** A description of this view for messages. */
    public String A() {
        return " " + super.toString();
    }
}
