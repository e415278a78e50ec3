/*
 * Copies bytes out of a Frame into a map keyed by index and moves the frame's position past what
 * it took.
 */
package app.frame;

import app.util.Frame;
import java.util.Arrays;
import java.util.Map;

/**
 * Hands a frame's payload, timed at index, to the timed outputs; consumeData reads one block whose
 * first byte is its length.
 */
public final class FrameOps {
    public static void consume(long index, Frame f, Map<Long, byte[]> out) {
        // Takes everything from position up to limit.
        take(index, f, f.bytesLeft(), out);
    }

    public static void consumeData(long index, Frame f, Map<Long, byte[]> out) {
        // For example, with bytes 03 AA BB CC, n is 3, the length byte is skipped and AA BB CC are
        // stored.
        int n = f.data[f.position] & 0xFF;
        f.skip(1);
        take(index, f, n, out);
    }

    static void take(long index, Frame f, int n, Map<Long, byte[]> out) {
        // A later put with the same index replaces the earlier block.
        out.put(index, Arrays.copyOfRange(f.data, f.position, f.position + n));
        f.skip(n);
    }
}
