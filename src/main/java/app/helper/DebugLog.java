/*
 * Writes a message at Android DEBUG level under the given tag.
 */
package app.helper;

public final class DebugLog {
    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
