// Stand-in for the camera library's executor helpers.
package executors;
import android.os.Handler; import android.os.Looper; import java.util.concurrent.Executor;
public final class Threads { public static Executor mainThreadExecutor() { Handler h = new Handler(Looper.getMainLooper()); return h::post; } }
