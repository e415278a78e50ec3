// Stand-in for the location library's clean-up actions chosen by kind.
package provider;
import android.content.BroadcastReceiver; import app.plugin.DispatchHolder; import location.LocationModeSource;
public class CleanupAction implements Runnable {
  final int kind; final Object holder, receiver;
  public CleanupAction(int kind, Object holder, Object receiver) { this.kind = kind; this.holder = holder; this.receiver = receiver; }
  @Override public void run() {
    if (kind == 3) ((LocationModeSource) ((DispatchHolder) holder).payload).context.unregisterReceiver((BroadcastReceiver) receiver);
  }
}
