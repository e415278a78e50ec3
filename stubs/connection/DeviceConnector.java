// Stand-in for the BLE library's device connector; holds its parts.
package connection;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import java.util.concurrent.atomic.AtomicReference;
import reactive.Scheduler;
import reactive.Stream;
import subjects.EventSubject;
public class DeviceConnector {
	public final StateRelay stateRelay = new StateRelay();
	public final Components components;
	public final BluetoothDevice device;
	public final location.ContextProvider contextHolder;
	public final boolean autoConnect;
	public final GattHolder gattHolder = new GattHolder();
	public DeviceConnector(BluetoothDevice device, android.content.Context context, boolean autoConnect, BluetoothGattCallback callback, Scheduler scheduler) {
		this.device = device; contextHolder = new location.ContextProvider(context); this.autoConnect = autoConnect;
		components = new Components(new Stream(stateRelay.states.rx), scheduler, callback);
	}
	public static class StateRelay { public final EventSubject states = new EventSubject(); public final app.callback.Callback consumer = states::emit; }
	public static class GattHolder { public final AtomicReference<Object> reference = new AtomicReference<>(); }
	public static class Components {
		public final Stream stateEvents; public final Scheduler scheduler; public final BluetoothGattCallback gattCallback;
		public final Monitor monitor = new Monitor();
		Components(Stream s, Scheduler sc, BluetoothGattCallback cb) { stateEvents = s; scheduler = sc; gattCallback = cb; }
	}
	public static class Monitor { public final Disconnections disconnections = new Disconnections(); }
	/** Disconnection errors; its flow only ever fails with the emitted error. */
	public static class Disconnections extends EventSubject { public reactive.FlowSource toFlowSource() { return () -> rx.flatMap(e -> io.reactivex.Observable.error((Throwable) e)); } }
}
