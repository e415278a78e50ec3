/*
 * Static log methods that choose an Android level and write only what isLoggable admits, under the
 * tag "Ble"; the default level, Integer.MAX_VALUE, silences every call.
 */
package app.log;

import android.util.Log;

/**
 * The BLE stack's log facade; levels are android.util.Log's (2 VERBOSE .. 6 ERROR), nothing is
 * logged below `level`.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static int level = Integer.MAX_VALUE;

    public static boolean isLoggable(int l) {
        return l >= level;
    }

    public static void log(int l, Throwable t, String m) {
        if (isLoggable(l)) {
            // When a throwable is given, its stack trace follows the message after a newline.
            Log.println(l, "Ble", t == null ? m : m + '\n' + Log.getStackTraceString(t));
        }
    }

    /**
     * A one-argument call binds here rather than to the varargs overload and logs at VERBOSE.
     */
    public static void log(String m) {
        log(2, null, m);
    }

    public static void log(String f, Object... a) {
        // The early check skips the String.format work when DEBUG is filtered out.
        if (isLoggable(3)) {
            log(3, null, String.format(f, a));
        }
    }

    public static void info(String m) {
        log(4, null, m);
    }

    public static void warn(String m) {
        log(5, null, m);
    }

    public static void error(Throwable t, String m) {
        log(6, t, m);
    }
}
