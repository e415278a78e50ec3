/*
 * Dispatches many unrelated callback, provider and codec interfaces through one class: `kind`
 * selects the branch where a method has several, and each method casts `target` to the type it
 * expects. An instance therefore works only for the methods whose expected type matches the
 * `target` it was built with; any other call fails with a ClassCastException. The groups of
 * behaviour are permission-result mapping, ID3 tag peeking, a release/await handshake on an
 * AtomicBoolean, BLE connection setup, observer forwarding, MediaCodec input queuing, provider
 * lookups by kind, header accumulation and profile-install result logging. The release/await
 * methods share one monitor and flag, and addHeader relies on the nested holder built by the
 * kind-12 constructor.
 */
package app.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.plugin.DispatchHolder;
import app.bluetooth.AdapterWrapper;
import app.provider.BluetoothProvider;
import app.provider.ConnectionState;
import app.provider.ProviderModule;
import app.provider.ProviderSettings;

import ble.DescriptorWriter;
import ble.GattClient;
import ble.NotificationFilter;
import ble.NotificationMapper;
import ble.OperationFactory;
import ble.OperationRunner;

import buffers.InputBufferQueue;

import app.callback.Callback;
import app.callback.Sink;

import channel.ResultCallback;

import checks.ErrorChecks;
import dagger.internal.Preconditions;
import checks.StateChecks;

import collect.CollectionBuilder;
import collect.CompactMap;
import collect.EntryChecks;
import collect.ItemListBuilder;

import app.util.Frame;

import concurrent.Function;
import concurrent.FutureResult;

import config.Config;
import config.ConfigCallback;

import connection.ConnectorAction;
import connection.DeviceConnector;
import connection.Timeout;

import decoding.Codec;
import decoding.SampleCrypto;

import defaults.DefaultConfig;

import disposal.Disposals;

import emitters.DefaultMapper;
import emitters.DeferredSource;
import emitters.Emitter;

import events.DescriptorEvent;
import events.EmitterObserver;
import events.ServiceCache;
import events.StateFlag;

import extract.FrameFilter;
import extract.FrameOps;
import extract.PeekableInput;

import future.FutureUtils;
import future.Handler2;
import future.ListFuture;

import http.HeaderNames;

import id3.TagDecoder;

import javax.inject.Provider;

import install.InstallCallback;

import app.log.Logger;

import location.ContextProvider;
import dagger.internal.Factory;

import media.MediaConstants;
import media.Metadata;

import observe.Event;
import observe.ObservedValue;
import observe.Observer;

import observers.CombinedSource;
import observers.ForwardingObserver;

import operators.MergedFlow;
import operators.SourceArray;
import operators.SubscriberAdapter;

import reactive.Flow;
import reactive.FlowSource;
import reactive.Scheduler;
import reactive.Stream;
import reactive.StreamObserver;
import reactive.StreamSource;
import reactive.StreamTransformer;

import result.Output;

import scan.ScanEvent;

import scheduling.SchedulerPool;

import segment.SegmentTimeline;

import session.SessionHandler;

import streams.ComposedStream;
import streams.DelayedStream;
import streams.GroupedStream;
import streams.TransformedStream;

import subjects.EventSubject;

import app.core.ModeProvider;

import transform.Mapper;

import validation.Arguments;

import java.io.EOFException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements SegmentTimeline, StreamTransformer, Handler2, Function, InputBufferQueue, Factory, InstallCallback, SessionHandler, Callback, Observer, StreamObserver, Sink {
	public int kind;
	public Object target;

	/**
	 * Stores kind and target as given; the caller must pass a target whose runtime type matches
	 * what the methods used with this kind cast it to.
	 */
	public DispatchTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	public Config getConfig() {
		return (Config)target;
	}

	public UUID getUuid() {
		return MediaConstants.DEFAULT_UUID;
	}

	public int getPriority() {
		return 1;
	}

	/**
	 * A null error means the permission was granted, so it yields success(TRUE). A denial is still
	 * a success, with FALSE. A pending request is reported as an error under its own code, and any
	 * other string becomes the generic error.
	 */
	public void onPermissionResult(String error) {
		ResultCallback listener = (ResultCallback)target;
		if (error == null) {
			listener.success(Boolean.TRUE);
		} else {
			if (error.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED")) {
				listener.success(Boolean.FALSE);
			} else {
				if (error.equals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")) {
					listener.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null);
					return;
				}

				listener.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
			}
		}
	}

	/**
	 * Scans from the current peek position past leading ID3 tags, decoding only the first one, and
	 * stops at a valid frame header, at end of input, or after more than rawExpectedBytes
	 * single-byte steps. Before returning, it resets the peek and advances it by peekedTagBytes,
	 * so the caller's peek ends just after the last tag. The result is null when no tag was found.
	 */
	public Metadata parseMetadata(PeekableInput input, FrameFilter format, int rawExpectedBytes) {
	   Frame scratch = (Frame)target;
	   Metadata metadata = null;
	   int peekedTagBytes = 0;

	   while (true) {
	      // Restarts at zero after each tag, so the next search begins at the byte right after
	      // that tag.
	      int bytesSearched = 0;

	      while (true) {
	         // Slides a 10-byte window through scratch.data. With bytesSearched 0 the window is
	         // [0,10); with 1 it is [1,11) and only index 10 is newly peeked; with 9 it is [9,19).
	         // At 10 it wraps back to [0,10).
	         int positionBeforeParsing = bytesSearched % 10;
	         int positionAfterParsing = positionBeforeParsing + 10;
	         // On each wrap, the 9 bytes at indices 10..18 move to 0..8 and the new byte lands at
	         // index 9, so the window again holds consecutive input bytes.
	         if (positionBeforeParsing == 0 && bytesSearched != 0) {
	            byte[] frameBuf = scratch.data;
	            System.arraycopy(frameBuf, 10, frameBuf, 0, 9);
	         }

	         // The first window needs all 10 bytes; each later step adds one byte at the window's
	         // end.
	         int bytesToPeek = bytesSearched == 0 ? 10 : 1;

	         try {
	            if (false) {
	               throw new EOFException();
	            }

	            // Writes just below positionAfterParsing. For example, with bytesSearched 3 the
	            // byte goes to index 12, the last slot of window [3,13).
	            input.peekFully(scratch.data, positionAfterParsing - bytesToPeek, bytesToPeek);
	         } catch (EOFException e) {
	            input.resetPeek();
	            input.advancePeek(peekedTagBytes);
	            return metadata;
	         }

	         scratch.setPosition(positionBeforeParsing);
	         scratch.setLimit(positionAfterParsing);
	         if (scratch.remaining() < 3) {
	            throw new IndexOutOfBoundsException("position=" + scratch.position + ", limit=" + scratch.limit);
	         }

	         int potentialId3Tag = scratch.readUnsignedInt24();
	         // Rewinds over the 3 bytes just read, so tagStart marks the start of a possible
	         // header for the copy below or for the frame-header check.
	         int tagStart = scratch.position -= 3;
	         // 4801587 is "ID3" read as a 24-bit value.
	         if (potentialId3Tag == 4801587) {
	            // Moves from the 3-byte marker start to offset 6 of the 10-byte ID3 header
	            // (marker, 2 version bytes, 1 flag byte), where the sync-safe size begins.
	            scratch.skip(6);
	            int bodySize = scratch.readSyncSafeInt();
	            // The size field excludes the 10-byte header. A body of 1000 bytes gives a
	            // frameSize of 1010.
	            int frameSize = bodySize + 10;
	            // Only the first tag is copied and decoded. Later tags are skipped in the peek
	            // without being read into memory.
	            if (metadata == null) {
	               byte[] frame = new byte[frameSize];
	               System.arraycopy(scratch.data, tagStart, frame, 0, 10);
	               input.peekFully(frame, 10, bodySize);
	               metadata = (new TagDecoder(format)).decode(frame, frameSize);
	            } else {
	               input.advancePeek(bodySize);
	            }

	            // Adds the bytes stepped over before this tag plus the whole tag. For example, 2
	            // stepped bytes and a 1010-byte tag add 1012.
	            peekedTagBytes += bytesSearched + frameSize;
	            break;
	         }

	         // A result of -1 means the two bytes at tagStart are not a frame header, so the scan
	         // moves one byte on while the limit allows. A valid header, or passing the limit,
	         // falls through and ends the scan.
	         if (FrameOps.getFrameSize(scratch.readUnsignedShort()) == -1) {
	            if (bytesSearched == 0) {
	               // Single-byte steps use indices up to 19, hence the scratch reset to 20 on the
	               // first miss.
	               scratch.reset(20);
	            }

	            if (++bytesSearched <= rawExpectedBytes) {
	               continue;
	            }
	         }

	         input.resetPeek();
	         input.advancePeek(peekedTagBytes);
	         return metadata;
	      }
	   }
	}

	public synchronized void release2() {
      // Only the first release notifies; later calls find the flag already set and do nothing.
      // notifyAll wakes every thread waiting on this object.
      if (((AtomicBoolean)target).compareAndSet(false, true)) {
         notifyAll();
      }
   }

	public void setCallback(ConfigCallback cb) {
	}

	public boolean isSupported(String text) {
		return false;
	}

	/**
	 * Builds one merged flow from two sources: a GATT source gated on delayed connection states,
	 * and the monitor's disconnection events. It subscribes the emitter's observer before
	 * publishing CONNECTING and calling connectGatt, so events caused by the attempt reach an
	 * observer that is already attached.
	 */
	public void connect(Emitter o) {
      DeviceConnector externalDevice = (DeviceConnector)target;

      try {
         ConnectorAction gattAction = new ConnectorAction(externalDevice, 1);
         DeferredSource gattSource = new DeferredSource(3, gattAction);
         DelayedStream delayedStates = externalDevice.components.stateEvents.delay(0L, TimeUnit.SECONDS, externalDevice.components.scheduler);
         ModeProvider isConnected = new ModeProvider(9);
         ComposedStream connectedStates = new ComposedStream(delayedStates, isConnected, 2);
         CombinedSource gattOnceConnected = new CombinedSource(1, gattSource, connectedStates);
         FlowSource[] sources = new FlowSource[]{gattOnceConnected, externalDevice.components.monitor.disconnections.toFlowSource()};
         SourceArray sourceArray = new SourceArray(0, sources);
         Flow merged = new MergedFlow(sourceArray, DefaultMapper.INSTANCE, Flow.bufferSize);
         EmitterObserver observer = new EmitterObserver(o, 0);

         // A NullPointerException passes through as is. Any other throwable goes through
         // throwIfFatal and is otherwise rethrown wrapped in a NullPointerException with the
         // original as its cause.
         try {
            merged.subscribe(new SubscriberAdapter(observer));
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            ErrorChecks.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
         }

         Disposals.attach(o, observer);
         externalDevice.stateRelay.consumer.accept(ConnectionState.CONNECTING);
         Logger.info("Connecting without reflection");
         BluetoothGatt gatt = externalDevice.device.connectGatt(externalDevice.contextHolder.context, externalDevice.autoConnect, externalDevice.components.gattCallback, BluetoothDevice.TRANSPORT_LE);
         AtomicReference gattRef = externalDevice.gattHolder.reference;

         // Stores the new gatt only if the shared reference is empty. The loop exits as soon as
         // the swap succeeds or another value is already present, and it repeats only while the
         // swap fails and the reference still reads null.
         while(!gattRef.compareAndSet(null, gatt) && gattRef.get() == null) {
         }

      } catch (Throwable e) {
         // Lets any throwable, checked ones included, leave a method whose signature declares
         // none.
         throw rethrow(e);
      }
   }
	
	@Override
	public void onCompleted() {
	   ((ForwardingObserver)target).downstream.onCompleted();
	}
	
	/**
	 * Ignores the event and pushes a fresh Timeout of 20 on the default scheduler into the
	 * client's event subject on every call.
	 */
	@Override
	public void accept(Object event) {
      GattClient client = (GattClient)target;
      EventSubject subject = client.events;
      Scheduler scheduler = SchedulerPool.DEFAULT;
      subject.emit(new Timeout(20L, scheduler));
   }
	
	@Override
	public Output apply(Object value) {
		Mapper mapper = (Mapper)this.target;
		return FutureUtils.immediate(mapper.apply(value));
	}
	
	@Override
	public void onNext(Object event) {
      switch(kind) {
      case 1:
         ForwardingObserver observer = (ForwardingObserver)target;
         observer.downstream.onNext(event);
         break;
      default:
         ((ObservedValue)((DispatchHolder)target).payload).owner.update();
      }
    }
	
	@Override
	public void onSubscribe(ScanEvent event) {
      Disposals.setOnce((ForwardingObserver)target, event);
   }
	
	/**
	 * The offset is always 0, so the secure data starts at the beginning of the codec's input
	 * buffer.
	 */
	@Override
	public void queueSecureBuffer(int index, SampleCrypto info, long timeUs, int flags) {
	   ((MediaCodec)target).queueSecureInputBuffer(index, 0, info.cryptoInfo, timeUs, flags);
	}
	
	@Override
	public long getBufferedPosition(long positionUs) {
      return 0L;
	}
	
	@Override
	public void setParameters2(Bundle bitrate) {
      ((MediaCodec)target).setParameters(bitrate);
	}
	
	@Override
	public void flush() {
	}
	
	@Override
	public long getDuration(long durationUs, long positionUs) {
	   return 0L;
	}
	
	@Override
	public Object get() {
		switch (kind) {
		case 8:
			Context context = (Context)((ContextProvider)target).context;
			LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
			Preconditions.checkNotNull(locationManager);
			return locationManager;
		case 9:
			ProviderModule p = (ProviderModule)target;
			return new ProviderSettings(p.settings);
		case 13:
			return new OperationRunner((OperationFactory)((Provider)target).get());
		case 14:
			AdapterWrapper adapter = (AdapterWrapper)((BluetoothProvider)target).get();
			return new DescriptorWriter();
		}
		
		((BluetoothProvider)target).get();
		return new ServiceCache();
      }
	
	@Override
	public void queueBuffer(int index, int size, long timeUs, int flags) {
      ((MediaCodec)target).queueInputBuffer(index, 0, size, timeUs, flags);
	}
	
	@Override
	public long getPosition(long positionUs, long offset) {
      return offset;
	}
	
	@Override
	public long getTimeUs(long positionUs, long durationUs) {
      return 0L;
	}

	@Override
	public StreamSource wrap(Stream upstream) {
		switch (kind) {
		case 20:
		   NotificationFilter filter = new NotificationFilter(5);
		   int bufferSize = Flow.bufferSize;
		   Arguments.verifyPositive("bufferSize", bufferSize);
		   return new GroupedStream(upstream, filter, bufferSize, 1).flatMap(new NotificationMapper(4, this), Integer.MAX_VALUE);
		default:
		   NotificationMapper mapper = new NotificationMapper(5, this);
		   return new TransformedStream(upstream, mapper, 2);
	   }
	}
	
	@Override
	public void onReset() {
	}
	
	@Override
	public long getSeekTime(long positionUs, long durationUs) {
	   return -9223372036854775807L;
	}
	
	@Override
	public Object setFuture(FutureResult resolver) {
		ListFuture allFuture = (ListFuture)target;
      StateChecks.checkState("The result can only set once!", allFuture.completer == null);
      allFuture.completer = resolver;
      return "ListFuture[" + this + "]";
	}
	
	@Override
	public RangedSource getSource(long currentPositionMs) {
		return (RangedSource)target;
	}
	
	@Override
	public void onError(Throwable throwable) {
      ((ForwardingObserver)target).downstream.onError(throwable);
	}
	
	@Override
	public void logCompressedProfile() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public boolean isReady() {
		return true;
	}

	public void addCallback(ConfigCallback callback) {
	}

	@Override
	public void onResult(int code, Object args) {
      String name;
      switch(code) {
      case 1:
         name = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         name = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         name = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         name = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         name = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         name = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         break;
      default:
         name = "";
      }

      if (code != 6 && code != 7) {
         if (code != 8) {
            Log.d("ProfileInstaller", name);
         } else {
            Log.e("ProfileInstaller", name, (Throwable)args);
		}
      } else {
		Log.e("ProfileInstaller", name, (Throwable)args);
	  }

      ProfileInstallReceiver receiver = (ProfileInstallReceiver)target;
      receiver.setResultCode(code);
	}

	@Override
	public void shutdown() {
	}

	@Override
	public void start() {
	}

	@Override
	public long getTimestamp() {
		return 0L;
	}

	/**
	 * Stores headers in a map held by the nested DispatchTask's target, created on first use.
	 * Names are trimmed and normalized and values are trimmed before validation. Each name maps to
	 * a list builder sized for 4, and repeated names append in call order. For example, (" CSeq ",
	 * " 2 ") stores "2" under the normalized "CSeq".
	 */
	public void addHeader(String key, String value) {
		DispatchTask task = (DispatchTask)target;
		String headerName = HeaderNames.normalize(key.trim());
		String headerValue = value.trim();
		EntryChecks.checkEntry(headerName, headerValue);
		CompactMap list = (CompactMap)task.target;
		if (list == null) {
			list = CompactMap.create();
			task.target = list;
		}
		
		CollectionBuilder builder = (CollectionBuilder)list.get(headerName);
		if (builder == null) {
			EntryChecks.checkNonNegative("expectedSize", 4);
			builder = new ItemListBuilder(4);
			CompactMap kv = (CompactMap)task.target;
			if (kv == null) {
				kv = CompactMap.create();
				task.target = kv;
			}
			
			kv.put(headerName, builder);
		}

		builder.add(headerValue);
	}
	
	/**
	 * Splits each line at the first colon plus at most one following space. "Session: abc" gives
	 * ("Session", "abc"), and "a:b:c" gives ("a", "b:c") because of the limit of 2. Lines without
	 * a colon are skipped.
	 */
	public void addHeaders(List<String> list) {
      for(int i = 0; i < list.size(); ++i) {
         String header = (String)list.get(i);
         String[] headerPair = header.split(":\\s?", 2);
         if (headerPair.length == 2) {
            this.addHeader(headerPair[0], headerPair[1]);
         }
      }
   }
	
	@Override
	public boolean test(Object t) {
		switch (kind) {
		case 25:
			return ((BluetoothGattDescriptor)((DescriptorEvent)t).descriptor).equals((BluetoothGattDescriptor)target);
		}

		return !((StateFlag)target).isActive();
	}
	
	/**
	 * Blocks until release2 sets the flag. Both methods synchronize on this object, so a release
	 * cannot slip in between the flag check and wait(). The loop rechecks the flag after every
	 * wake-up. An interrupt does not end the wait: it is logged only if the flag is still unset,
	 * and waiting resumes.
	 */
	public synchronized void awaitRelease2() {
      do {
         if (((AtomicBoolean)target).get()) {
            return;
         }

         try {
            this.wait();
         } catch (InterruptedException e) {
            if (!((AtomicBoolean)target).get()) {
               Logger.log(Log.WARN, e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
            }
         }
      } while (true);
    }
	
	public Codec getCodec() {
		return null;
	}
	
	@Override
	public long getLatency(long durationUs) {
      return 1L;
	}
	
	@Override
	public long getRate(long durationUs, long positionUs) {
      return 1L;
	}

	/**
	 * Chooses a default target by kind. Kind 12 holds a bare DispatchTask whose null target
	 * addHeader later fills with the header map. Kind 22 holds the release/await flag, and kind 29
	 * holds the 10-byte scratch for parseMetadata. Unlisted kinds get a DefaultConfig.
	 */
	public DispatchTask(int kind) {
		this.kind = kind;
		switch (kind) {
		case 6:
			this.target = new SparseArray();
			return;
		case 12:
			this.target = new DispatchTask(23, false);
			return;
		case 17:
			this.target = new Event();
			return;
		case 22:
			this.target = new AtomicBoolean(false);
			return;
		case 29:
			this.target = new Frame(10);
			return;
		}
		
		this.target = new DefaultConfig(5, 1.0F, false);
   }
	
	public DispatchTask(GattClient target) {
	  kind = 15;
      this.target = target;
    }
	
	/**
	 * Delegates to kind 12 so addHeader has its holder, then adds User-Agent, CSeq and, only when
	 * sessionId is non-null, Session, in that order.
	 */
	public DispatchTask(int cseq, String userAgent, String sessionId) {
		this(12);
		this.addHeader("User-Agent", userAgent);
		this.addHeader("CSeq", String.valueOf(cseq));
		if (sessionId != null) {
			this.addHeader("Session", sessionId);
		}
	}
	
	/**
	 * Leaves target null; addHeader relies on this to create the header map lazily.
	 */
	public DispatchTask(int kind, boolean ignored) {
		this.kind = kind;
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
