/*
 * Holds two executor services and a scheduler as set at construction; TripleProvider mode 0 fills
 * them in the order io, scheduler, callback.
 */
package app.provider;

import java.util.concurrent.ExecutorService;

public final class ExecutorBundle {
    public final ExecutorService ioExecutor;
    public final reactive.Scheduler scheduler;
    public final ExecutorService callbackExecutor;

    public ExecutorBundle(ExecutorService executorService, reactive.Scheduler scheduler, ExecutorService executorService2) {
        this.ioExecutor = executorService;
        this.scheduler = scheduler;
        this.callbackExecutor = executorService2;
    }
}
