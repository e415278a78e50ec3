/*
 * Holds one final list reference, stored as passed without copying.
 */
package app.provider;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List list) {
        this.items = list;
    }
}
