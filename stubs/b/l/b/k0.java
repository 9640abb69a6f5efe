package b.l.b;

/**
 * Stand-in for AndroidX FragmentTransaction (minified b.l.b.k0).
 */
public abstract class k0 {
    /** Puts the fragment in the container with that id. */
    public abstract k0 e(int containerId, m fragment);

    /** Commits the transaction. */
    public abstract int c();
}
