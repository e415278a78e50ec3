/*
 * Adapts one captured object to many callback interfaces, with an integer kind choosing what the
 * adapter does. Each interface method casts `target` to the type it needs and forwards to it. The
 * methods shared by several kinds (`accept`, `onResult`, `consume`, `attachResult`) branch on
 * `kind`. Callers must pair each kind with a target of the matching type, or the cast throws a
 * ClassCastException. The secondary constructor fixes kind 11 around a SurfaceProducer, which is
 * the target `onSurfaceRequested` expects.
 */
package app.dispatch

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.util.Log
import app.bridge.LambdaAdapter
import app.callback.Callback
import app.callback.Sink
import app.consumer.Consumer
import app.device.DeviceKey
import app.device.DeviceMatch
import app.errors.ErrorCallback
import app.events.Listener
import app.format.BleFormatter
import app.format.PropertyFormatter
import app.frame.ClockInfo
import app.frame.FrameOps
import app.frame.Releasable
import concurrent.Function
import concurrent.FutureResult
import app.gatt.GattSession
import app.handler.Handler2
import lists.ItemList
import lists.ItemLists
import app.layout.Layout
import app.listen.ErrorListener
import plugin.ProducerOwner
import app.listen.ValueListener
import app.log.Logger
import app.names.GattNames
import app.output.SettableFuture
import app.output.SurfaceOutput
import surfaces.SurfaceReleaser
import app.plugin.DispatchHolder
import app.provider.ListHolder
import app.range.RangeItem
import app.range.RangeSource
import app.range.Supplier
import app.resource.Resource
import result.Output
import app.rx.Completion
import app.rx.Disposable
import app.rx.Observer
import app.rx.Subscriber
import camera.ResultSink
import camera.SurfaceRequest
import app.util.Frame
import app.util.MathUtil
import com.signify.hue.flutterreactiveble.PluginController
import com.signify.hue.flutterreactiveble.a_2
import com.signify.hue.flutterreactiveble.b_2
import com.signify.hue.flutterreactiveble.c_2
import com.signify.hue.flutterreactiveble.d
import com.signify.hue.flutterreactiveble.e_2
import io.flutter.view.TextureRegistry.SurfaceProducer
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// Shared callback implementation; `kind` selects the behaviour and `target` is the captured object.
class DispatchAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) :
    Consumer,
    Function,
    Callback,
    Sink,
    Handler2,
    Supplier,
    ResultSink,
    Observer,
    Disposable,
    Subscriber,
    Releasable {

    /**
     * `owner` is not stored. Only the producer is kept as the target, under kind 11.
     */
    constructor(owner: ProducerOwner, producer: SurfaceProducer) : this(11, producer)

    /**
     * Sends the error's localized message, or the exception's `toString()` when that message is
     * null, so the callback always receives a non-null string.
     */
    override fun onFailure(e: Exception) {
        val failure = target as ErrorCallback
        val message = e.localizedMessage
        failure.invoke(message ?: e.toString())
    }

    /**
     * Builds one RangeItem for each layout position from 0 to count - 1. All items share the same
     * data source, and each takes the hash code at its own index. `itemHashCodes` must be non-null
     * and hold at least `layout.count` entries. With a count of 0 the loop never runs, so an empty
     * list is returned even when the array is null.
     */
    override fun createItems(layoutVersion: Int, layout: Layout, itemHashCodes: IntArray?): ItemList {
        val dataSource = target as RangeSource
        val builder = ItemLists.builder()
        for (i in 0 until layout.count) {
            builder.add(
                RangeItem(
                    layoutVersion,
                    layout,
                    i,
                    dataSource,
                    itemHashCodes!![i]
                )
            )
        }
        return builder.build()
    }

    /**
     * Branches on kind. Kind 5 notifies listeners, kind 7 logs the GATT layout, and kinds 19 to 28
     * each forward to one PluginController method. Every other kind falls through to `o`.
     */
    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                // Listeners are called in the set's iteration order and are not given `value`.
                for (listener in (target as Set<Listener>)) {
                    listener.onEvent()
                }
            }

            7 -> {
                // Logs a description of the discovered services, characteristics and descriptors.
                val gattSession = target as GattSession
                val listHolder = value as ListHolder
                val formatter = gattSession.formatter as PropertyFormatter
                // The device is read before the verbose check, so `gatt` must be a BluetoothGatt
                // even when nothing is logged.
                val device = (gattSession.gatt as BluetoothGatt).device
                // The whole description is built only when verbose logging is on, so the string
                // work is skipped otherwise.
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.log("Preparing services description")
                    val builder =
                        StringBuilder("--------------- ====== Printing peripheral content ====== ---------------\n")
                    builder.append(BleFormatter.formatAddress(device.address))
                    builder.append("\nPERIPHERAL NAME: ")
                    builder.append(device.name)
                    builder.append("\n-------------------------------------------------------------------------")
                    for (service in listHolder.items as List<BluetoothGattService>) {
                        builder.append("\n\n")
                        // Every type other than primary is reported as secondary.
                        builder.append(if (service.type == BluetoothGattService.SERVICE_TYPE_PRIMARY) "Primary Service" else "Secondary Service")
                        builder.append(" - ")
                        // A service, characteristic or descriptor is named the same way: its UUID
                        // is turned into a key, and the key is looked up in the matching table. A
                        // null key and a missing table entry both lead to the "Unknown" fallback.
                        val serviceKey = GattNames.keyOf(service.uuid)
                        var serviceName: String? =
                            if (serviceKey != null) GattNames.services[serviceKey] as String? else null
                        if (serviceName == null) {
                            serviceName = "Unknown service"
                        }
                        builder.append(serviceName)
                        builder.append(" (")
                        builder.append(BleFormatter.formatUuid(service.uuid))
                        builder.append(")\nInstance ID: ")
                        builder.append(service.instanceId)
                        builder.append("\n-> Characteristics:")
                        for (characteristic in service.characteristics) {
                            builder.append("\n\t* ")
                            val characteristicKey = GattNames.keyOf(characteristic.uuid)
                            var characteristicName: String? =
                                if (characteristicKey != null) GattNames.characteristics[characteristicKey] as String? else null
                            if (characteristicName == null) {
                                characteristicName = "Unknown characteristic"
                            }
                            builder.append(characteristicName)
                            builder.append(" (")
                            builder.append(BleFormatter.formatUuid(characteristic.uuid))
                            builder.append(")\n\t  Properties: ")
                            // The characteristic's property bit field is turned into text by the
                            // session formatter's property parser.
                            builder.append(formatter.propertyParser.describe(characteristic.properties))
                            // The descriptor heading is written only when the characteristic has
                            // at least one descriptor.
                            if (!characteristic.descriptors.isEmpty()) {
                                builder.append("\n\t  -> Descriptors: ")
                                for (descriptor in characteristic.descriptors) {
                                    builder.append("\n\t\t* ")
                                    val descriptorKey = GattNames.keyOf(descriptor.uuid)
                                    var descriptorName: String? =
                                        if (descriptorKey != null) GattNames.descriptors[descriptorKey] as String? else null
                                    if (descriptorName == null) {
                                        descriptorName = "Unknown descriptor"
                                    }
                                    builder.append(descriptorName)
                                    builder.append(" (")
                                    builder.append(BleFormatter.formatUuid(descriptor.uuid))
                                    builder.append(")")
                                }
                            }
                        }
                    }
                    // The footer is appended and the whole text is logged in one call, so the
                    // description appears as a single log entry.
                    Logger.log(
                        builder.append("\n--------------- ====== Finished peripheral content ====== ---------------")
                            .toString()
                    )
                }
            }

            // Each of these kinds forwards the value unchanged to one PluginController method,
            // after casting the target to the type that method takes.
            19 -> PluginController.A(target as b_2, value)
            20 -> PluginController.k(target as b_2, value)
            21 -> PluginController.z(target as c_2, value)
            22 -> PluginController.j(target as b_2, value)
            23 -> PluginController.e(target as d, value)
            24 -> PluginController.x(target as a_2, value)
            25 -> PluginController.i(target as d, value)
            26 -> PluginController.h(target as c_2, value)
            27 -> PluginController.v(target as e_2, value)
            28 -> PluginController.t(target as e_2, value)
            else -> PluginController.o(target as a_2, value)
        }
    }

    /**
     * Delegates to the wrapped LambdaAdapter and casts its result to Output, so that call must
     * return an Output.
     */
    override fun apply(input: Any): Output {
        return (target as LambdaAdapter).invoke(input) as Output
    }

    /**
     * Kind 12 routes the value to a ValueListener. Every other kind routes it to an ErrorListener.
     */
    override fun onResult(value: Any) {
        if (kind == 12) (target as ValueListener).invoke(value) else (target as ErrorListener).invoke(
            value
        )
    }

    /**
     * Kind 0 uses `FrameOps.consume` and every other kind uses `consumeData`. Both pass the clock
     * read from the target.
     */
    override fun consume(index: Long, frame: Frame) {
        if (kind == 0) FrameOps.consume(
            index, frame, (target as FrameSource).clock
        ) else FrameOps.consumeData(
            index, frame, (target as FrameSource).clock
        )
    }

    /**
     * Closes the resource on every completion, whatever the completion holds.
     */
    override fun onComplete(completion: Completion) {
        (target as Resource).close()
    }

    /**
     * Multiplies before dividing so the fraction is kept until the final integer division. For
     * example, a time of 2,500,000 with a timebase of 30 gives 75. With a frame count of 50 that
     * clamps to 49, and negative times clamp to 0.
     */
    override fun frameIndexAt(time: Long): Long {
        val clockInfo = target as ClockInfo
        return MathUtil.clamp(
            time * clockInfo.timebase / 1000000L, 0L, clockInfo.frameCount - 1L
        )
    }

    /**
     * The callback holder wrapping the request is registered first. The producer is then sized to
     * the requested resolution, and only after that is its surface read and provided.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val producer = target as SurfaceProducer
        val requestCallback = DispatchHolder(23, request)
        producer.setCallback(requestCallback)
        val resolution = request.size
        producer.setSize(
            resolution.width,
            resolution.height
        )
        val surface = producer.surface
        // Each request gets its own new single-thread executor for the surface callback. It is
        // shut down once the callback is handed to it, so its thread ends after running it.
        val surfaceExecutor = Executors.newSingleThreadExecutor()
        request.provideSurface(
            surface,
            Executor { command ->
                surfaceExecutor.execute(command)
                surfaceExecutor.shutdown()
            },
            SurfaceReleaser(2, surface)
        )
    }

    /**
     * Kind 2 stores the result on a SettableFuture and returns a description built from its hash
     * code. Every other kind stores the result as the SurfaceOutput's close future. The returned
     * string describes which object was updated.
     */
    override fun attachResult(result: FutureResult): Any {
        return if (kind == 2) {
            val settableFuture = target as SettableFuture
            settableFuture.result = result
            "SettableFuture hashCode: ${settableFuture.hashCode()}"
        } else {
            (target as SurfaceOutput).closeFuture = result
            "SurfaceOutputImpl close future complete"
        }
    }

    /**
     * Returns whether the candidate, cast to DeviceMatch, equals the captured DeviceKey. A
     * candidate of any other type throws on the cast.
     */
    override fun test(other: Any): Boolean {
        return (other as DeviceMatch).equals(target as DeviceKey)
    }
}
