/*
 * Marker interface for a completion; it declares nothing.
 */
package app.rx;

public interface Completion {}
