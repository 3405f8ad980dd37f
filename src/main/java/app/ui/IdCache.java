package app.ui;

import java.util.ArrayList;

/**
 * Static int caches that start out null; callers must handle null before using them.
 */
public abstract class IdCache {
    public static int[] cacheA;
    public static int[] cacheB;

    static {
        new ArrayList<>();
        cacheA = null;
        cacheB = null;
    }
}
