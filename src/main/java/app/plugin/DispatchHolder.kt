/*
 * Bundles many unrelated callback roles into one class, picking its behaviour by an integer kind
 * and by what the untyped payload holds. The secondary constructor fills the payload for a given
 * kind, and the primary constructor takes it as given. Each interface method casts the payload to
 * the type it needs, so a holder only works for the methods that match its payload. The roles
 * include releasing latches, completing futures, building providers and streams, merging loaded
 * track groups, parsing MP4-embedded WebVTT cues and XML manifests, and attaching window layout
 * listeners through reflection.
 */
package app.plugin

import adapters.SubscribeAdapter
import androidx.media3.common.C
import android.app.Activity
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import concurrent.FutureResult
import callback.Function
import camera.SurfaceRequest
import checks.NullGuard
import common.Checks as ParseGuard
import checks.StateGuard
import common.Layout
import common.ParseError
import completion.CompletionListener
import consumer.ValueCallback
import cues.CueInfoBuilder
import cues.CueParsing
import data.TimedRecord
import datasource.SourceInputStream
import device.DelayConfig
import location.LocationServicesStatus
import javax.inject.Provider
import device.StateRepository
import disposables.ActionDisposable
import disposables.DisposableRefs
import app.callback.Sink
import futures.ChainedFuture
import futures.ResultCallback
import dagger.internal.Factory
import io.flutter.view.w_2
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import location.LocationModeSource
import location.ModeReceiver
import location.Registration
import manifest.ManifestReader
import mapping.StreamMapper
import app.media.MultiFactory
import observable.CreateStream
import emitters.Emitter
import observable.ScheduledStream
import observable.Streams
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import period.LoadingPeriod
import provider.CleanupAction
import provider.ClipboardProvider
import app.provider.PermissionProvider
import provider.ProviderConfig
import reactive.EmitterSource
import reactive.Stream
import reactive.StreamSource
import reactive.StreamTransformer
import render.Resettable
import scheduling.SchedulerPool
import source.GroupArray
import source.LoaderCallback
import source.SequenceLoader
import app.subtitle.CueParser
import subtitle.ParseOptions
import subtitle.TimedCues
import tasks.CancelListener
import tasks.Disposable
import observe.Event
import tasks.Observer
import text.CueDraft
import text.CueItem
import texture.RendererHolder
import texture.RendererListener
import upstream.UriParser
import app.util.Frame
import util.ResultConsumer
import validation.Checks
import window.ConsumerHandler
import window.ListenerSubscription
import app.util.DispatchTask

/**
 * None of the methods check the payload's type, so calling a method that does not match the
 * payload throws ClassCastException.
 */
class DispatchHolder(
    val kind: Int,
    @JvmField var payload: Any?
) : CueParser,
    Function,
    ResultCallback,
    LoaderCallback,
    CompletionListener,
    Factory<Any?>,
    Observer,
    Disposable,
    CancelListener,
    UriParser,
    StreamTransformer,
    Sink,
    EmitterSource,
    Resettable,
    w_2,
    RendererListener {

    /**
     * Kind 9 leaves the payload null, and any kind not listed gets a Frame, which parse needs.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            9 -> {}
            11 -> payload = DispatchTask(17)
            12 -> payload = CountDownLatch(1)
            // The checked XML exception is rethrown unchecked, so construction fails outright
            // rather than leaving a null factory for parseFromUri.
            14 -> payload = try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            19 -> payload = PriorityBlockingQueue<Any>()
            22 -> payload = MultiFactory(24)
            25 -> payload = LinkedHashMap<Long, TimedRecord>()
            // Kind 29 holds a Handler bound to the main thread's looper.
            29 -> {
                val mainLooper = Looper.getMainLooper()
                // Asynchronous handlers are only available from API 28
                payload = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(mainLooper)
                } else {
                    Handler(mainLooper)
                }
            }
            else -> payload = Frame()
        }
    }

    /**
     * For kind 3, if setting the result throws, that throwable completes the same future
     * exceptionally. Every other kind counts down a latch, and a kind-12 latch starts at 1, so the
     * first success, failure or completion releases its waiters.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                val future = (payload as FutureResult)
                runCatching { future.set(result) }
                    .onFailure { future.setException(it) }
            }
            else -> (payload as CountDownLatch).countDown()
        }
    }

    override fun onFailure(error: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onComplete() {
        (payload as CountDownLatch).countDown()
    }

    override fun fail(throwable: Throwable) {
        (payload as FutureResult).setException(throwable)
    }

    /**
     * Kind 6 yields a location-mode stream, kind 7 a ClipboardProvider, and every other kind a
     * StateRepository built from the permission provider's status.
     */
    override fun get(): Any? {
        return when (kind) {
            6 -> {
                val sdkVersion = Build.VERSION.SDK_INT
                val source = (payload as Provider<*>).get() as LocationModeSource
                // Below API 23 the stream just emits true. From API 23 a new kind-21 holder
                // subscribes through observeLocationMode and runs on the thread scheduler.
                if (sdkVersion < 23) {
                    Streams.DEFAULT.of(true)
                } else {
                    val created = CreateStream(SubscribeAdapter(2, DispatchHolder(21, source)), 0)
                    val scheduler = SchedulerPool.threadScheduler
                    Checks.requireNonNull(scheduler, "scheduler is null")
                    ScheduledStream(created, scheduler, 1).runOn(scheduler)
                }
            }
            7 -> (payload as ProviderConfig).let { ClipboardProvider(it.context, it.cache) }
            else -> {
                val state = (payload as PermissionProvider).get() as LocationServicesStatus
                val scheduler = SchedulerPool.defaultScheduler
                NullGuard.check(scheduler)
                StateRepository(state, scheduler)
            }
        }
    }
    /**
     * The request is invalidated first, and then its result slot is cleared to null.
     */
    override fun reset() {
        (payload as SurfaceRequest).apply {
            invalidate()
            resultSlot.set(null)
        }
    }
    override fun getTypeId(): Int = 2

    /**
     * Start and cancel notifications are deliberately ignored.
     */
    override fun onStart() {}
    override fun onCancel() {}

    /**
     * The listener is stored on the RendererHolder, and clearListener sets it back to null.
     */
    override fun setListener(listener: io.flutter.embedding.engine.renderer.l_2?) {
        (payload as RendererHolder).renderer = listener
    }

    override fun clearListener() {
        (payload as RendererHolder).renderer = null
    }

    /**
     * Records are keyed by their first key, so a record with no keys is dropped and an earlier
     * record wins. For example, if the map already holds key 5, a record with keys [5, 7] is
     * ignored.
     */
    fun addIfAbsent(entry: TimedRecord) {
        (payload as MutableMap<Long, TimedRecord>)
            .let {
                if (entry.keys.isNotEmpty() && !it.containsKey(entry.keys[0])) {
                    it.put(entry.keys[0], entry)
                }
            }
    }

    /**
     * Returns true only when the registration's id equals the payload UUID.
     */
    override fun test(t: Any?): Boolean =
        ((t as Registration)
            .id as UUID) == (payload as UUID?)

    /**
     * The current mode is emitted before the receiver is registered for later changes. Disposing
     * the emitter runs a CleanupAction that holds this receiver.
     */
    override fun observeLocationMode(emitter: Emitter) {
        with(payload as LocationModeSource) {
            val mode = checker.check()
            val receiver = ModeReceiver(this@DispatchHolder, emitter)
            emitter.emit(mode)
            context.registerReceiver(receiver, IntentFilter("android.location.MODE_CHANGED"))
            CleanupAction(3, this@DispatchHolder, receiver).let { DisposableRefs.set(emitter, ActionDisposable(it)) }
        }
    }

    /**
     * The loader argument is unused; the period's callback is asked to continue loading with the
     * period.
     */
    override fun unregister(loader: SequenceLoader) {
        (payload as LoadingPeriod)
            .let { it.callback.onContinueLoading(it) }
    }

    /**
     * Only the call that drops pendingCount to zero or below goes on; earlier calls return at
     * once.
     */
    fun onAllLoaded() {
        (payload as LoadingPeriod).let {
            it.pendingCount--
            if (it.pendingCount > 0) return

            // The first pass only sizes the array. For wrappers with 2 and 3 groups, capacity is
            // 5, the first wrapper fills indices 0–1 and the second fills 2–4, in wrapper order.
            var capacity = 0
            for (wrapper in it.wrappers) {
                wrapper.prepare()
                capacity += wrapper.groups.length
            }
            val groups = arrayOfNulls<Layout>(capacity)
            var currentIndex = 0
            for (wrapper in it.wrappers) {
                wrapper.prepare()
                val count = wrapper.groups.length
                for (i in 0 until count) {
                    wrapper.prepare()
                    groups[currentIndex++] = wrapper.groups.get(i)
                }
            }
            it.trackGroups = GroupArray(groups)
            // onPrepared runs only after trackGroups has been assigned.
            it.callback.onPrepared(it)
        }
    }

    /**
     * Wraps the source in a ScheduledStream on the config's scheduler and maps its output with
     * StreamMapper(7).
     */
    override fun wrap(source: Stream?): StreamSource? {
        val unit = TimeUnit.SECONDS
        val scheduler = (payload as DelayConfig).scheduler
        Checks.requireNonNull(unit, "unit is null")
        Checks.requireNonNull(scheduler, "scheduler is null")
        return ScheduledStream(source, scheduler).map(StreamMapper(7))
    }

    /**
     * The frame's limit is set to offset + length and its position to offset, so bytesLeft counts
     * only this slice.
     */
    override fun parse(bytes: ByteArray, offset: Int, length: Int, options: ParseOptions, output: ResultConsumer) {
        val frame = payload as Frame
        frame.reset(bytes, offset + length)
        frame.setPosition(offset)

        val cues = ArrayList<CueItem>()
        while (frame.bytesLeft() > 0) {
            ParseGuard.check("Incomplete Mp4Webvtt Top Level box header found.", frame.bytesLeft() >= 8)
            // A box's size includes its own 8-byte size and type header.
            var remaining = frame.readInt()
            // "vttc" box: one cue made of nested boxes
            if (frame.readInt() == 1987343459) {
                remaining -= 8
                var cue: CharSequence? = null
                var style: CueDraft? = null
                while (remaining > 0) {
                    ParseGuard.check("Incomplete vtt cue box header found.", remaining >= 8)
                    val boxSize = frame.readInt()
                    val boxType = frame.readInt()
                    remaining -= 8
                    // For example, a box size of 20 leaves a 12-byte payload, and in total 20 is
                    // taken from the enclosing box's remaining count.
                    val payloadLength = boxSize - 8
                    ParseGuard.check("Incomplete vtt cue box found.", payloadLength >= 0 && payloadLength <= frame.bytesLeft())
                    // The text is read before skip, because skip moves the position past the
                    // payload.
                    val vttData = String(frame.data, frame.position, payloadLength, StandardCharsets.UTF_8)
                    frame.skip(payloadLength)
                    remaining -= payloadLength
                    // "sttg" box: cue settings
                    if (boxType == 1937011815) {
                        val builder = CueInfoBuilder()
                        CueParsing.parseSettings(vttData, builder)
                        style = builder.toDraft()
                        // Moves on to the next inner box without checking the settings box as a
                        // text box.
                        continue
                    }
                    // "payl" box: cue text
                    if (boxType == 1885436268) {
                        cue = CueParsing.parseText(null, vttData.trim(), Collections.emptyList())
                    }
                }
                // A cue box without text still produces a cue, with empty text.
                if (cue == null) {
                    cue = ""
                }
                val item: CueItem
                // When a settings box was seen, its draft carries the text; otherwise a default
                // builder supplies one.
                if (style != null) {
                    style.text = cue
                    item = style.build()
                } else {
                    val builder = CueInfoBuilder()
                    builder.text = cue
                    item = builder.toDraft().build()
                }
                cues.add(item)
                continue
            }
            // Any other top-level box is skipped whole after subtracting its header, once the
            // check confirms the box fits in the slice.
            remaining -= 8
            ParseGuard.check("Incomplete Mp4Webvtt Top Level box found.", remaining >= 0 && remaining <= frame.bytesLeft())
            frame.skip(remaining)
        }
        // Start time and duration are left unset
        output.accept(TimedCues(C.TIME_UNSET, C.TIME_UNSET, cues))
    }

    /**
     * A null encoding lets the pull parser detect the encoding itself. An IOException carried
     * inside an XmlPullParserException is rethrown as-is, and any other parse failure is wrapped
     * as a ParseError.
     */
    override fun parseFromUri(uri: Uri, input: SourceInputStream): Any? {
        try {
            val parser = (payload as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            return ManifestReader(uri.toString()).read(parser)
        } catch (e: XmlPullParserException) {
            val detail = e.detail
            if (detail is IOException) {
                throw detail
            }
            throw ParseError.wrap(e, null)
        }
    }

    /**
     * A ChainedFuture can be linked once, so a second call fails the StateGuard check. The
     * returned label embeds the payload's string form.
     */
    override fun chain(result: FutureResult?): Any? {
        with(payload as ChainedFuture) {
            StateGuard.check("The result can only set once!", completer == null)
            completer = result
        }
        return "FutureChain[" + payload + "]"
    }

    /**
     * Completes the Event held as the task's target with a null value.
     */
    fun release() {
        with(payload as DispatchTask) {
            (target as Event).complete(null)
        }
    }

    /**
     * Builds a dynamic proxy that implements Consumer, loaded through the payload ClassLoader,
     * with ConsumerHandler forwarding calls to the listener. The returned subscription keeps the
     * remove method, the component and that same proxy, so removal gets the exact instance that
     * was added.
     */
    fun createLayoutProxy(layoutComponent: Any,
                                  callback: kotlin.reflect.KClass<*>,
                                  activity: Activity?,
                                  listener: ValueCallback
    ): ListenerSubscription {
        val handler = ConsumerHandler(callback, listener)
        val listenerArgs = arrayOf(activity, Proxy.newProxyInstance(
            payload as ClassLoader,
            arrayOf(getConsumerClass()),
            handler
        ))
        layoutComponent
            .javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, getConsumerClass())
            .invoke(layoutComponent, *listenerArgs)
        return layoutComponent
            .javaClass
            .getMethod("removeWindowLayoutInfoListener", getConsumerClass())
            .let {
                ListenerSubscription(it, layoutComponent, listenerArgs[1])
            }
    }

    /**
     * The class is loaded anew on each call, and this throws ClassNotFoundException if the payload
     * loader cannot find it.
     */
    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (payload as ClassLoader).loadClass("java.util.function.Consumer")
    }
}
