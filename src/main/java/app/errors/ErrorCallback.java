/*
 * Handles one error object and returns an untyped result.
 */
package app.errors;

public interface ErrorCallback {
    Object invoke(Object error);
}
