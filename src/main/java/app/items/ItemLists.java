package app.items;
import java.util.ArrayList;
public final class ItemLists {
    public static Builder builder() { return new Builder(); }
    public static final class Builder { final ArrayList<Object> items = new ArrayList<>(); public Builder add(Object o) { items.add(o); return this; } public ItemList build() { return new ItemList(items.toArray()); } }
}
