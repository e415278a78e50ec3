/*
 * Marker interface for panels; it declares no methods.
 */
package app.panel;

public interface Panel {}
