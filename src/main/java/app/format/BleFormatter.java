/*
 * Formats Bluetooth values: the address comes back unchanged and a UUID in its standard string
 * form.
 */
package app.format;

public final class BleFormatter {
    public static String formatAddress(String address) {
        return address;
    }

    public static String formatUuid(java.util.UUID uuid) {
        return uuid.toString();
    }
}
