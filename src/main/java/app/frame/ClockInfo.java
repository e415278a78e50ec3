/*
 * Immutable pair of a long timebase and a long frame count.
 */
package app.frame;

public class ClockInfo {
    public final long timebase;
    public final long frameCount;

    public ClockInfo(long timebase, long frameCount) {
        this.timebase = timebase;
        this.frameCount = frameCount;
    }
}
