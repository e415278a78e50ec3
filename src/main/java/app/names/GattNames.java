/*
 * keyOf turns a UUID into a 16-bit key when it matches the fixed pattern it checks, and the three
 * tables give names to service, characteristic and descriptor keys.
 */
package app.names;

import java.util.Map;
import java.util.UUID;

/**
 * Standard names of 16-bit GATT assigned numbers.
 */
public final class GattNames {
    static final long BASE_LSB = 0x800000805f9b34fbL;

    public static Integer keyOf(UUID u) {
        long m = u.getMostSignificantBits();
        // Accepts only UUIDs whose low 64 bits equal BASE_LSB and whose high 64 bits read
        // 0x0000XXXX00001000. For example, 0x0000180f00001000 gives key 0x180f, which services
        // names Battery Service; any other UUID gives null.
        return u.getLeastSignificantBits() == BASE_LSB && (m & 0xffff0000ffffffffL) == 0x1000L
                ? (int) (m >>> 32)
                : null;
    }

    /**
     * Map.of tables are immutable and throw NullPointerException on get(null), so callers must
     * check keyOf's null before a lookup.
     */
    public static final Map<Integer, String> services =
            Map.of(
                    0x1800, "Generic Access",
                    0x1801, "Generic Attribute",
                    0x180a, "Device Information",
                    0x180f, "Battery Service",
                    0x180d, "Heart Rate");

    public static final Map<Integer, String> characteristics =
            Map.of(
                    0x2a00, "Device Name",
                    0x2a01, "Appearance",
                    0x2a19, "Battery Level",
                    0x2a29, "Manufacturer Name String",
                    0x2a37, "Heart Rate Measurement");

    public static final Map<Integer, String> descriptors =
            Map.of(
                    0x2900, "Characteristic Extended Properties",
                    0x2901, "Characteristic User Description",
                    0x2902, "Client Characteristic Configuration");
}
