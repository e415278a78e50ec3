/*
 * Empty class with no state or behaviour.
 */
package app.registrar;

public class Settings {}
