/*
 * Takes one error object and returns an untyped result.
 */
package app.listen;

public interface ErrorListener {
    Object invoke(Object error);
}
