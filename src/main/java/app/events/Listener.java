/*
 * Callback with no arguments and no result.
 */
package app.events;

public interface Listener {
    void onEvent();
}
