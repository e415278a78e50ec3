/*
 * Maps one untyped object to another.
 */
package app.transform;

public interface Transform {
    Object apply(Object in);
}
