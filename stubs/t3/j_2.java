// Stand-in for the ML library's cleaner registration.
package t3;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
public class j_2 extends PhantomReference<Object> {
    private final Set set;
    private final Runnable action;
    public j_2(Object referent, ReferenceQueue queue, Set set, Runnable action) { super(referent, queue); this.set = set; this.action = action; }
    // Runs the action once, on the first call only.
    public void clean() { if (set.remove(this)) action.run(); }
}
