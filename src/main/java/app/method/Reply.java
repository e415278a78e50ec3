/*
 * Marker interface for a method call's answer; it declares nothing.
 */
package app.method;

public interface Reply {}
