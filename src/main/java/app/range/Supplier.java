package app.range;
public interface Supplier { app.items.ItemList createItems(int layoutVersion, app.layout.Layout layout, int[] itemHashCodes); }
