// Stand-in for the ML library's cleaner: its reference queue and the set of live registrations.
package t3;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
public class a_2 { public final ReferenceQueue a = new ReferenceQueue(); public final Set b = Collections.synchronizedSet(new HashSet()); }
