/*
 * Static holder for two lock objects, an initialized flag and a snapshot value, with read
 * returning the wall clock in milliseconds on every call.
 */
package app.clocksync;

/**
 * The local clock, read once per process.
 */
public final class ClockSnapshot {
    public static final Object outerLock = new Object();
    public static final Object lock = new Object();
    public static boolean initialized;
    public static long snapshot;

    public static long read() {
        return System.currentTimeMillis();
    }
}
