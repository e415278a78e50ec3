/*
 * Takes a FutureResult and returns an untyped object.
 */
package app.handler;

public interface Handler2 {
    Object attachResult(concurrent.FutureResult result);
}
