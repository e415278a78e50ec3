/*
 * Takes one value and returns an untyped result.
 */
package app.listen;

public interface ValueListener {
    Object invoke(Object value);
}
