// Stand-in for the location library's receiver of mode changes.
package location;
import android.content.BroadcastReceiver; import android.content.Context; import android.content.Intent; import app.plugin.DispatchHolder; import emitters.Emitter;
public class ModeReceiver extends BroadcastReceiver {
  final DispatchHolder holder; final Emitter emitter;
  public ModeReceiver(DispatchHolder holder, Emitter emitter) { this.holder = holder; this.emitter = emitter; }
  @Override public void onReceive(Context c, Intent i) { emitter.emit(((LocationModeSource) holder.payload).checker.check()); }
}
