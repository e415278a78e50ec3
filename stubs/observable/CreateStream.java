// Stand-in for the reactive library's stream made by a subscribe callback.
package observable; import io.reactivex.Observable;
public class CreateStream extends reactive.Stream { public CreateStream(adapters.SubscribeAdapter source, int kind) { super(Observable.create(source)); } }
