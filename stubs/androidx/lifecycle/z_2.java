// Stand-in for the lifecycle library's observable value holder.
package androidx.lifecycle;
import java.util.ArrayList;
import java.util.List;
public class z_2 {
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean set;
    public z_2() {}
    public z_2(Object value) { this.value = value; set = true; }
    public Object d() { return value; }
    public boolean hasObservers() { return !observers.isEmpty(); }
    public void f(Observer o) {
        if (observers.contains(o)) return;
        observers.add(o);
        if (observers.size() == 1) g();
        if (set) o.onChanged(value);
    }
    public void j(Observer o) { if (observers.remove(o) && observers.isEmpty()) h(); }
    public void g() {}
    public void h() {}
    public void i(Object v) {
        value = v; set = true;
        for (Observer o : new ArrayList<>(observers)) o.onChanged(v);
    }
}
