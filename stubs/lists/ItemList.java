// Stand-in for the collections library's immutable list.
package lists;
import java.util.*;
public final class ItemList extends AbstractList implements ItemSource {
    public static final ItemList DEFAULT = new ItemList(new Object[0]);
    private final Object[] items;
    ItemList(Object[] items) { this.items = items; }
    public Object get(int i) { return items[i]; }
    public int size() { return items.length; }
}
