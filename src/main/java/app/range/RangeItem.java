/*
 * Immutable record of one item: its layout and the layout's version, its index, its source and its
 * hash code.
 */
package app.range;

import app.layout.Layout;

public final class RangeItem {
    public final int layoutVersion;
    public final int index;
    public final int itemHashCode;
    public final Layout layout;
    public final RangeSource source;

    /**
     * The parameter order is layoutVersion, layout, index, source, itemHashCode, which differs
     * from the field order, so check positions when calling.
     */
    public RangeItem(
            int layoutVersion, Layout layout, int index, RangeSource source, int itemHashCode) {
        this.layoutVersion = layoutVersion;
        this.layout = layout;
        this.index = index;
        this.source = source;
        this.itemHashCode = itemHashCode;
    }
}
