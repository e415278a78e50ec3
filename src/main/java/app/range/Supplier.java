/*
 * Creates an item list for a layout version and layout from the items' hash codes.
 */
package app.range;

public interface Supplier {
    lists.ItemList createItems(int layoutVersion, app.layout.Layout layout, int[] itemHashCodes);
}
