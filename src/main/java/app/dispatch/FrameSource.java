/*
 * Holds byte blocks keyed by long index in a TreeMap, so iteration always runs in ascending index
 * order.
 */
package app.dispatch;

public class FrameSource {
    public final java.util.Map<Long, byte[]> clock = new java.util.TreeMap<>();
}
