/*
 * Multi-purpose state object whose constructor sets `kind` and decides what `payload` holds and
 * what `flag` means. Kind 9 holds a SparseBooleanArray filled by `add2` then sealed by `build`;
 * kind 8 holds a synchronized list of pending completers used by `wrapCallback`, `combinePending`
 * and `cancelAll`; kind 1 holds scan filters for `matches`; kind 5 holds shared key-event state
 * for `onKeyEventHandled`. Each method casts `payload` to its own type, so calling one on the
 * wrong kind throws ClassCastException.
 */
package app.provider;

import G2.p1_2;

import W3.E_2;

import android.bluetooth.BluetoothDevice;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import app.core.DirectExecutors;

import app.util.DispatchTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import m.FrameSource;
import m.h0_2;

public final class RequestState {
    /**
     * Set only by constructors; `toString` uses it to print filters for kind 1.
     */
    public final int kind;
    public Object payload;
    public boolean flag;

    public RequestState(int i) {
        this.kind = i;
    }

    /**
     * Meant to be called before `build`, which sets `flag`; the same check on `!flag` guards both.
     */
    public void add2(int i) {
        p1_2.p(!this.flag);
        ((SparseBooleanArray) this.payload).append(i, true);
    }

    public q0.m_2 build() {
        p1_2.p(!this.flag);
        // Setting flag makes a later `build` or `add2` fail the `!flag` check, so each instance
        // builds at most once.
        this.flag = true;
        return new q0.m_2((SparseBooleanArray) this.payload);
    }

    public CameraCaptureSession.CaptureCallback wrapCallback(CameraCaptureSession.CaptureCallback callback) {
        // With flag false (kind 8 built with false) the caller's callback is returned untouched
        // and nothing is tracked.
        if (!this.flag) {
            return callback;
        }
        camera.RequestListener listener = new camera.RequestListener(3);
        futures.CompleterFuture completer = (futures.CompleterFuture) listener.completer;
        ((List) this.payload).add(completer);
        Log.d("RequestMonitor", "RequestListener " + listener + " monitoring " + this);
        completer.future.addListener(new camera.RequestDoneHook(this, listener, completer, 9), DirectExecutors.directExecutor());
        // The returned callback wraps both the tracking listener and the caller's callback,
        // listener first.
        return new FrameSource(Arrays.asList(listener, callback));
    }

    /**
     * An empty list returns futures.ImmediateFutures.NULL_FUTURE at once. Otherwise the combination
     * runs over a snapshot, and completers added afterwards are not included.
     */
    public result.Output combinePending() {
        List<result.Output> list = (List) this.payload;
        if (list.isEmpty()) {
            return futures.ImmediateFutures.NULL_FUTURE;
        }
        ArrayList copy = new ArrayList(list);
        futures.CombinedListFuture combined = new futures.CombinedListFuture(new ArrayList(copy), false, DirectExecutors.directExecutor());
        futures.VoidMapper function = new futures.VoidMapper(23);
        camera.DirectExecutor executor = DirectExecutors.directExecutor();
        return futures.Futures.nonCancellationPropagating(futures.Futures.transformAsync(combined, new DispatchTask(2, function), executor));
    }

    /**
     * A result passes if any one filter passes; a null or empty filter array passes everything.
     * Each filter checks, in order, address, name, then (with a scan record) service UUID,
     * solicitation UUID, service data and manufacturer data, and the first failed check moves on
     * to the next filter.
     */
    public boolean matches(scan.ScanResult result) {
        scan.ScanFilter[] filters = (scan.ScanFilter[]) this.payload;
        if (filters == null || filters.length == 0) {
            return true;
        }
        filterLoop:
        for (scan.ScanFilter filter : filters) {
            byte[] serviceData = filter.serviceData;
            byte[] manufacturerData = filter.manufacturerData;
            ParcelUuid serviceUuid = filter.serviceUuid;
            String name = filter.deviceName;
            BluetoothDevice bluetoothDevice = result.bluetoothDevice;
            String address = bluetoothDevice.getAddress();
            String filterAddress = filter.deviceAddress;
            if (filterAddress != null && !filterAddress.equals(address)) {
                continue;
            }
            scan.ScanRecord scanRecord = result.scanRecord;
            // The name passes if it equals either the device's own name or the name in the scan
            // record.
            if (name != null && !name.equals(bluetoothDevice.getName())
                    && (scanRecord == null || !name.equals(scanRecord.getDeviceName()))) {
                continue;
            }
            if (scanRecord == null) {
                // Without a scan record only address and name filters can match
                if (serviceUuid == null && filter.serviceSolicitationUuid == null && manufacturerData == null && serviceData == null) {
                    return true;
                }
                continue;
            }
            if (serviceUuid != null) {
                ParcelUuid serviceUuidMask = filter.serviceUuidMask;
                List uuids = scanRecord.getServiceUuids();
                if (uuids == null) {
                    continue;
                }
                Iterator iterator = uuids.iterator();
                while (true) {
                    // Running out of candidates fails this filter; a matching candidate breaks out
                    // so the remaining checks run.
                    if (!iterator.hasNext()) {
                        continue filterLoop;
                    }
                    ParcelUuid candidate = (ParcelUuid) iterator.next();
                    UUID mask = serviceUuidMask == null ? null : serviceUuidMask.getUuid();
                    if (scan.ScanFilter.matchesUuid(serviceUuid.getUuid(), mask, candidate.getUuid())) {
                        break;
                    }
                }
            }
            ParcelUuid solicitationUuid = filter.serviceSolicitationUuid;
            if (solicitationUuid != null) {
                ParcelUuid solicitationUuidMask = filter.serviceSolicitationUuidMask;
                List uuids = scanRecord.getServiceSolicitationUuids();
                if (uuids == null) {
                    continue;
                }
                Iterator iterator = uuids.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        continue filterLoop;
                    }
                    ParcelUuid candidate = (ParcelUuid) iterator.next();
                    UUID mask = solicitationUuidMask == null ? null : solicitationUuidMask.getUuid();
                    if (scan.ScanFilter.matchesUuid(solicitationUuid.getUuid(), mask, candidate.getUuid())) {
                        break;
                    }
                }
            }
            ParcelUuid serviceDataUuid = filter.serviceDataUuid;
            if (serviceDataUuid != null && !scan.ScanFilter.matchesData(serviceData, filter.serviceDataMask, scanRecord.getServiceData(serviceDataUuid))) {
                continue;
            }
            int manufacturerId = filter.manufacturerId;
            // A negative manufacturer id means the filter sets no manufacturer condition.
            if (manufacturerId >= 0 && !scan.ScanFilter.matchesData(manufacturerData, filter.manufacturerDataMask, scanRecord.getManufacturerSpecificData(manufacturerId))) {
                continue;
            }
            return true;
        }
        return false;
    }

    public void onKeyEventHandled(boolean handled) {
        // flag makes each instance answer once; the shared counter `c` and OR-ed `b` live in
        // `payload`, shared across handlers.
        if (!this.flag) {
            this.flag = true;
            E_2 state = (E_2) this.payload;
            // Example: with c=2, a first call with false leaves c=1 and b=false; a second false
            // gives c=0 and the key event is passed on, while any true along the way stops that.
            int remaining = state.c - 1;
            state.c = remaining;
            state.b = handled | state.b;
            // Once every handler has answered and none handled it, pass the event on
            if (remaining == 0 && !state.b) {
                ((B.e_2) state.e).H((KeyEvent) state.d);
            }
            return;
        }
        throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
    }

    public void cancelAll() {
        // Works on a copy, so changes made to `payload` while futures are cancelled do not disturb
        // the loop; a null element throws NullPointerException.
        LinkedList linkedList = new LinkedList((List) this.payload);
        while (!linkedList.isEmpty()) {
            Objects.requireNonNull((result.Output) linkedList.poll()).cancel(true);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "emulatedFilters=" + Arrays.toString((scan.ScanFilter[]) this.payload);
            default:
                return super.toString();
        }
    }

    public static boolean isModeSupported(n.k_2 characteristics) {
        int[] modes;
        // Returns true only above API 34 when the available AE modes include 6; for example API 35
        // with [0, 1, 6] gives true, and API 34 gives false whatever the modes.
        if (Build.VERSION.SDK_INT <= 34 || (modes = (int[]) characteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)) == null) {
            return false;
        }
        for (int i : modes) {
            if (i == 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * flag ends true when there are no filters or every filter equals scan.ScanFilter.EMPTY. Any
     * other filter leaves it false.
     */
    public RequestState(scan.ScanFilter[] filters) {
        this.kind = 1;
        this.payload = filters;
        if (filters != null && filters.length != 0) {
            for (scan.ScanFilter filter : filters) {
                if (!filter.equals(scan.ScanFilter.EMPTY)) {
                    this.flag = false;
                    return;
                }
            }
        }
        this.flag = true;
    }

    public RequestState(String str, boolean value) {
        this.kind = 10;
        this.payload = str;
        this.flag = value;
    }

    public RequestState(boolean value, ConnectionModule config) {
        this.kind = 0;
        this.flag = value;
        this.payload = config;
    }

    /**
     * Kind 9 starts unsealed with an empty array, ready for `add2`.
     */
    public RequestState() {
        this.kind = 9;
        this.payload = new SparseBooleanArray();
    }

    public RequestState(Executor executor, CameraCharacteristics cameraCharacteristics) {
        this.kind = 11;
        P0.d quirks = E.b_2.a;
        // The executor wrapper is built only when the low-memory quirk is present and is not kept;
        // `flag` records the JPEG metadata quirk check.
        if (E.b_2.a.g(LowMemoryQuirk.class) != null) {
            new B.n_2(executor);
        }
        this.payload = quirks;
        this.flag = quirks.f(IncorrectJpegMetadataQuirk.class);
    }

    public RequestState(boolean value) {
        this.kind = 8;
        // The synchronized list lets completers be added and copied from different threads; `flag`
        // decides whether `wrapCallback` tracks at all.
        this.payload = Collections.synchronizedList(new ArrayList());
        this.flag = value;
    }

    public RequestState(m.o_2 cameraControl) {
        this.kind = 6;
        this.flag = false;
        this.payload = new i3.a_2();
    }

    public RequestState(m.o_2 cameraControl, n.k_2 characteristics) {
        this.kind = 7;
        new AtomicInteger(-1);
        this.payload = new Object();
        boolean supported = isModeSupported(characteristics);
        new androidx.lifecycle.MutableLiveData(Integer.valueOf(-1));
        h0_2 captureCallback = new h0_2();
        // The capture callback is registered with camera control only when `isModeSupported` is
        // true; the other objects built here are not kept.
        if (supported) {
            cameraControl.l(captureCallback);
        }
    }

    public RequestState(E_2 state) {
        this.kind = 5;
        this.payload = state;
        // Kind 5 starts unanswered, so the first `onKeyEventHandled` call is accepted.
        this.flag = false;
    }
}
