/*
 * Clamps value into [min, max], so clamp(12, 0, 10) is 10; if min exceeds max, the result is min.
 */
package app.util;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
