// Stand-in for the ML library's cleaner loop.
package C;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
public class i_2 implements Runnable {
    private final ReferenceQueue queue;
    private final Set set;
    public i_2(int kind, ReferenceQueue queue, Set set) { this.queue = queue; this.set = set; }
    @Override public void run() {
        while (!set.isEmpty()) {
            try { ((t3.j_2) queue.remove()).clean(); } catch (InterruptedException e) { return; }
        }
    }
}
