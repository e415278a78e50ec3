/*
 * Marker interface for range sources; it declares no methods.
 */
package app.range;

public interface RangeSource {}
