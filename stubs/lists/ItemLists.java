// Stand-in for the collections library's immutable list factories.
package lists;
public final class ItemLists {
    /**
     * This stub accepts null items, while the collections library's immutable lists throw
     * NullPointerException on them.
     */
    public static ItemList of(Object item) { return new ItemList(new Object[]{item}); }
    public static ItemList copyOf(java.util.Collection items) { return new ItemList(items.toArray()); }
    public static Builder builder() { return new Builder(); }
    public static final class Builder { final java.util.ArrayList<Object> items = new java.util.ArrayList<>(); public Builder add(Object o) { items.add(o); return this; } public ItemList build() { return copyOf(items); } }
}
