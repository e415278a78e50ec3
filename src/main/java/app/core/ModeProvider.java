/*
 * Bundles several unrelated small behaviours into one class: the int `mode` picks a branch in
 * `get`, `createComponent` and `test`, and most other methods are no-ops or return fixed values.
 * The int constructor sets `mode` directly; the camera, config and owner constructors fix it to
 * 20, 25 and 21. `get` returns a new wrapper (mode 4), the platform's enable-notification
 * descriptor bytes (mode 5) or a new `I3.b_2`. `createComponent` either starts a background
 * cleaner (mode 23) or builds a `t3.i_2` from a container-supplied Context.
 */
package app.core;

import app.dispatch.H_2;

import app.provider.ConnectionState;

import dagger.internal.Preconditions;
import G2.s7;

import G4.y_2;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import com.google.crypto.tink.shaded.protobuf.D_2;

import java.lang.ref.ReferenceQueue;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import t.w_2;

import z.h0_2;

public final class ModeProvider implements C2.e_2, F1.f_2, dagger.internal.Factory, app.callback.Sink, O0.n_2, R0.p_2, V0.Releasable, D_2, g3.l_2, h4.p_2, q1.g_2, i3.c_2 {
    public static ModeProvider instance;
    /**
     * Read on every call to `get`, `createComponent` and `test`, so changing it later changes what
     * those return.
     */
    public int mode;

    public ModeProvider(int i) {
        this.mode = i;
    }

    @Override
    public void release() {
    }

    @Override
    public long getValue() {
        // Behaves as an always-empty source, like `getNextLong`: every call throws.
        throw new NoSuchElementException();
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider the lookup falls back to the default JCA provider search.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public V0.D_2 newMinTimestamp() {
        // The value is one above Long.MIN_VALUE (-9223372036854775808).
        return new V0.v_2(-9223372036854775807L);
    }

    @Override
    public long identity(long j) {
        return j;
    }

    @Override
    public long getNoValue(V0.r_2 input) {
        return -1L;
    }

    @Override
    public long getNextLong() {
        throw new NoSuchElementException();
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 4:
                N3.g_2 delegate = new N3.g_2();
                return new y_2(delegate);
            case 5:
                byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                // checkNotNull throws NullPointerException if the platform constant were null;
                // otherwise the constant's own array is returned.
                Preconditions.checkNotNull(value);
                return value;
            default:
                return new I3.b_2();
        }
    }

    @Override
    public C2.d resolvePermission(Context context, String str, C2.c_2 checker) {
        C2.d result = new C2.d();
        // Checks run in order: a nonzero first result sets c to -1 and returns without calling
        // `b`, leaving b unset. For example, a=0 then b=2 gives a=0, b=2, c=1; a=3 gives a=3,
        // c=-1.
        int firstCheck = checker.a(context, str);
        result.a = firstCheck;
        if (firstCheck != 0) {
            result.c = -1;
            return result;
        }
        int secondCheck = checker.b(context, str, true);
        result.b = secondCheck;
        if (secondCheck != 0) {
            result.c = 1;
        }
        return result;
    }

    @Override
    public Object createComponent(i3.s_2 container) {
        switch (this.mode) {
            case 23:
                t3.a_2 cleaner = new t3.a_2();
                G4.v_2 action = new G4.v_2(2);
                ReferenceQueue referenceQueue = cleaner.a;
                Set set = cleaner.b;
                // The `j_2` entry is added to the set before the thread starts, so the task sees
                // it from its first pass over the queue and set.
                set.add(new t3.j_2(cleaner, referenceQueue, set, action));
                C.i_2 cleanerTask = new C.i_2(11, referenceQueue, set);
                Thread thread = new Thread(cleanerTask, "MlKitCleaner");
                // As a daemon, the cleaner thread does not keep the JVM alive at shutdown.
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            default:
                // Every mode except 23 takes this branch; the container must be able to supply a
                // Context.
                return new t3.i_2((Context) container.a(Context.class));
        }
    }

    @Override
    public void setDelay(long j) {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void onMethodCall(h4.o_2 call, h4.q_2 result) {
        ((D3.c_2) result).c(null);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onEvent(int i, Object obj) {
    }

    @Override
    public boolean test(Object obj) {
        switch (this.mode) {
            case 9:
                // Only mode 9 filters, passing CONNECTED and rejecting every other state; all
                // other modes accept any object, including null.
                return ((ConnectionState) obj) == ConnectionState.CONNECTED;
            default:
                return true;
        }
    }

    public ModeProvider(m.o_2 cameraControl, n.k_2 characteristics, P0.d quirks, B.n_2 sequentialExecutor, B.g_2 scheduler) {
        this.mode = 20;
        // The hardware level and the `u3.a_2` built below are not stored, so the constructor's
        // only lasting state is mode 20.
        Integer num = (Integer) characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num != null) {
            num.intValue();
        }
        new u3.a_2(quirks);
        s7.a(new com.signify.hue.flutterreactiveble.f_2(21, characteristics));
    }

    public ModeProvider(h0_2 config) {
        this.mode = 25;
        z.g_2 targetClassOption = D.l_2.c;
        Class targetClass = (Class) config.f(targetClassOption, null);
        // A target class already set to anything other than `w_2` throws; an absent one or `w_2`
        // itself is accepted and then set to `w_2`.
        if (targetClass != null && !targetClass.equals(w_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        config.m(targetClassOption, w_2.class);
        z.g_2 targetNameOption = D.l_2.b;
        // A name is generated only when none is set, e.g. "t.w_2-" followed by a random UUID, so
        // an existing name is kept.
        if (config.f(targetNameOption, null) == null) {
            config.m(targetNameOption, w_2.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public ModeProvider(H_2 owner) {
        this.mode = 21;
        // The list is not kept; after this constructor only mode 21 remains.
        new CopyOnWriteArrayList<>();
    }
}
