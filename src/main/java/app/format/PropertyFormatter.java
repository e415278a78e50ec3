/*
 * Turns a GATT characteristic properties bitmask into space-separated names through its single
 * Parser instance.
 */
package app.format;

public class PropertyFormatter {
    public final Parser propertyParser = new Parser();

    /**
     * Names the set bits of BluetoothGattCharacteristic.PROPERTY_*, lowest bit first.
     */
    public static final class Parser {
        static final String[] NAMES = {
            "BROADCAST",
            "READ",
            "WRITE_NO_RESPONSE",
            "WRITE",
            "NOTIFY",
            "INDICATE",
            "SIGNED_WRITE",
            "EXTENDED_PROPS"
        };

        /**
         * Checks bits 0..7 in order and ignores any higher bits, so 0 gives an empty string; for
         * example, 0x12 sets bits 1 and 4 and gives "READ NOTIFY".
         */
        public String describe(int properties) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < NAMES.length; i++) {
                if ((properties & 1 << i) != 0) {
                    // A space is added only before the second and later names, so the result has
                    // no leading or trailing space.
                    b.append(b.length() == 0 ? "" : " ").append(NAMES[i]);
                }
            }
            return b.toString();
        }
    }
}
