package app.items;
public final class ItemList extends java.util.AbstractList<Object> {
    final Object[] items; ItemList(Object[] items) { this.items = items; }
    public Object get(int i) { return items[i]; }
    public int size() { return items.length; }
}
