/*
 * Marker interface for seek information; it declares nothing.
 */
package app.extract;

public interface SeekInfo {}
