/*
 * Declared CONNECTING before CONNECTED, so their ordinals are 0 and 1.
 */
package app.provider;

/** Connection state of a BLE device. */
public enum ConnectionState {
    CONNECTING,
    CONNECTED
}
