/*
 * Immutable layout description that holds only an item count.
 */
package app.layout;

public class Layout {
    public final int count;

    public Layout(int count) {
        this.count = count;
    }
}
