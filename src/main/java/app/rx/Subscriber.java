/*
 * Receives one untyped result value.
 */
package app.rx;

public interface Subscriber {
    void onResult(Object value);
}
