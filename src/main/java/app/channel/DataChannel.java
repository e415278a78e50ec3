/*
 * Marker for channels that can be closed; it adds nothing to Closeable.
 */
package app.channel;

public interface DataChannel extends java.io.Closeable {}
