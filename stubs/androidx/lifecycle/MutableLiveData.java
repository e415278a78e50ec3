// Stand-in for the lifecycle library's observable value holder.
package androidx.lifecycle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
public class MutableLiveData {
    // Each observer with the version of the value it last got.
    private final Map<Observer, Integer> observers = new LinkedHashMap<>();
    private Object value;
    // -1 until a value is set; setValue raises it.
    private int version = -1;
    public MutableLiveData() {}
    public MutableLiveData(Object value) { this.value = value; version = 0; }
    public Object getValue() { return value; }
    public boolean hasObservers() { return !observers.isEmpty(); }
    public void observeForever(Observer o) {
        if (observers.containsKey(o)) return;
        observers.put(o, -1);
        if (observers.size() == 1) onActive();
        if (observers.getOrDefault(o, -1) < version) { observers.replace(o, version); o.onChanged(value); }
    }
    public void removeObserver(Observer o) { if (observers.remove(o) != null && observers.isEmpty()) onInactive(); }
    public void onActive() {}
    public void onInactive() {}
    /**
     * No main-thread check here, unlike LiveData's setValue, which throws off the main thread.
     */
    public void setValue(Object v) {
        value = v; version++;
        for (Observer o : new ArrayList<>(observers.keySet())) { observers.replace(o, version); o.onChanged(v); }
    }
}
