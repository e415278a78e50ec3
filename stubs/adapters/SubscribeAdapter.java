// Stand-in for the reactive library's subscribe adapter; hands the emitter to its source.
package adapters; import emitters.Emitter; import io.reactivex.ObservableEmitter; import reactive.EmitterSource;
public class SubscribeAdapter implements io.reactivex.ObservableOnSubscribe {
  final EmitterSource target;
  public SubscribeAdapter(int kind, EmitterSource target) { this.target = target; }
  @Override public void subscribe(ObservableEmitter e) { target.observeLocationMode(new Emitter(e)); }
}
