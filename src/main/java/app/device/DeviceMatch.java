/*
 * Lookup probe whose equals returns true for a DeviceKey with the same address and whose hash
 * comes from the address; a null address makes both throw NullPointerException.
 */
package app.device;

/**
 * Matches the key of the device with the same address.
 */
public final class DeviceMatch {
    public final String address;

    public DeviceMatch(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceKey && address.equals(((DeviceKey) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
