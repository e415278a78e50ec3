/*
 * Pairs an untyped formatter object with an untyped GATT object, both final.
 */
package app.gatt;

public class GattSession {
    public final Object formatter;
    public final Object gatt;

    public GattSession(Object formatter, Object gatt) {
        this.formatter = formatter;
        this.gatt = gatt;
    }
}
