package app.provider;

import dagger.internal.Preconditions;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Modes 0 and default cast contextHolder.instance to Context, but mode 1 casts it to
 * ConnectionModule. The holder's value must match the mode.
 */
public final class ContextProvider implements dagger.internal.Factory {
    public final int mode;
    public final inject.InstanceHolder contextHolder;

    public ContextProvider(inject.InstanceHolder contextHolder, int mode) {
        this.mode = mode;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                ContentResolver contentResolver = ((Context) this.contextHolder.instance).getContentResolver();
                Preconditions.checkNotNull(contentResolver);
                return contentResolver;
            // The getClass call throws NullPointerException when instance is null, so this branch
            // stops before building anything.
            case 1:
                reactive.Scheduler scheduler = reactive.SharedSchedulers.computation;
                Preconditions.checkNotNull(scheduler);
                ((ConnectionModule) this.contextHolder.instance).getClass();
                return new connection.Timeout(30L, scheduler);
            default:
                Context context = (Context) this.contextHolder.instance;
                return new O3.i_2(context);
        }
    }
}
