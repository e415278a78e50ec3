/*
 * Empty marker interface; it declares no methods.
 */
package app.client;

public interface ClientTarget {}
