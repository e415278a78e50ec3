/*
 * Cursor over data: position moves forward as bytes are read or skipped, and limit marks the end,
 * so remaining and bytesLeft both give limit minus position.
 */
package app.util;

/** Big-endian reader over a byte array, between position and limit. */
public class Frame {
    public byte[] data;
    public int position;
    public int limit;

    public Frame() {
        data = new byte[0];
    }

    /**
     * The new array is all zeros and fully readable.
     */
    public Frame(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /** Grows the array if needed, keeping the bytes it holds; position 0, the given limit. */
    public void reset(int limit) {
        if (data.length < limit) {
            // The array only grows, so a smaller limit leaves the larger array in place.
            data = java.util.Arrays.copyOf(data, limit);
        }
        position = 0;
        this.limit = limit;
    }

    /**
     * Uses the caller's array without copying, so later changes to that array show through.
     */
    public void reset(byte[] data, int limit) {
        this.data = data;
        position = 0;
        this.limit = limit;
    }

    public void setPosition(int p) {
        position = p;
    }

    public void setLimit(int l) {
        limit = l;
    }

    public int remaining() {
        return limit - position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * Nothing compares position with limit here; reads fail only past the end of the array.
     */
    public void skip(int n) {
        position += n;
    }

    private int u() {
        return data[position++] & 0xFF;
    }

    /**
     * For example, bytes 01 02 give 0x0102, which is 258.
     */
    public int readUnsignedShort() {
        return u() << 8 | u();
    }

    public int readUnsignedInt24() {
        return u() << 16 | u() << 8 | u();
    }

    /**
     * Four bytes, most significant first; a first byte of 0x80 or more gives a negative int.
     */
    public int readInt() {
        return u() << 24 | u() << 16 | u() << 8 | u();
    }

    /**
     * Places each byte 7 bits above the next one; for example, 00 00 02 01 gives 2<<7 | 1, which
     * is 257.
     */
    public int readSyncSafeInt() {
        return u() << 21 | u() << 14 | u() << 7 | u();
    }
}
