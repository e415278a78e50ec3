/*
 * Predicate over one untyped object that answers true or false.
 */
package app.callback;

public interface Sink {
    boolean test(Object other);
}
