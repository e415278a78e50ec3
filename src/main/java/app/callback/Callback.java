/*
 * One-method callback that takes a single untyped value and returns nothing.
 */
package app.callback;

public interface Callback {
    void accept(Object value);
}
