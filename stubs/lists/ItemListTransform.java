// Stand-in for the collections library's mapped list view.
package lists;
import java.util.*; import timing.ValueFunction;
public final class ItemListTransform {
    public static List transform(List items, ValueFunction fn) { return new AbstractList() { public Object get(int i) { return fn.apply(items.get(i)); } public int size() { return items.size(); } }; }
}
