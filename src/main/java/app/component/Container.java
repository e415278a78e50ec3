/*
 * Looks up an object by its Class and returns it untyped.
 */
package app.component;

public interface Container {
    Object get(Class type);
}
