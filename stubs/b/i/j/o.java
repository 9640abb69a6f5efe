package b.i.j;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AndroidX ViewCompat (minified b.i.j.o): its generated view id counter.
 */
public class o {
    public static final AtomicInteger a = new AtomicInteger(1);
}
