/*
 * Marker interface for track writers; it declares nothing.
 */
package app.extract;

public interface TrackWriter {}
