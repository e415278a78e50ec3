/*
 * Empty options type that carries no settings.
 */
package app.core;

public class FirelogOptions {}
