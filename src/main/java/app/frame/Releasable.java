/*
 * Maps a time to the index of the frame at that time.
 */
package app.frame;

public interface Releasable {
    long frameIndexAt(long time);
}
