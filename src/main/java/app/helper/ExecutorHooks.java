/*
 * Static registry that register adds executor pools to, returning the same pool so a call can wrap
 * its creation.
 */
package app.helper;

import java.util.*;
import java.util.concurrent.ExecutorService;

/**
 * Every pool made for the app is registered here, held weakly so that it can still be collected.
 */
public final class ExecutorHooks {
    /**
     * Iteration over this set needs a synchronized block on POOLS, as Collections.synchronizedSet
     * requires.
     */
    public static final Set<ExecutorService> POOLS =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static ExecutorService register(ExecutorService s) {
        POOLS.add(s);
        return s;
    }
}
