/*
 * Immutable key that identifies a device by its address string.
 */
package app.device;

public final class DeviceKey {
    public final String address;

    public DeviceKey(String address) {
        this.address = address;
    }
}
