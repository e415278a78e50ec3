/*
 * Immutable box for a single int value.
 */
package app.holder;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
