/*
 * Marker interface for an incoming method call; it declares nothing.
 */
package app.method;

public interface Invocation {}
