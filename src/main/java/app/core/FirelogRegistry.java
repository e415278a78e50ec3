/*
 * Global mutable slot for one FirelogFactory, null until something assigns it.
 */
package app.core;

public class FirelogRegistry {
    public static FirelogFactory factory;
}
