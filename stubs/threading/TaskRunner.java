// Stand-in for the lifecycle library's main-thread runner.
package threading;
import android.os.Handler;
import android.os.Looper;
public final class TaskRunner {
    public static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else new Handler(Looper.getMainLooper()).post(r);
    }
}
