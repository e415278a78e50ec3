/*
 * TrackWriter that holds no state and does nothing.
 */
package app.extract;

public class NoOpTrackWriter implements TrackWriter {}
