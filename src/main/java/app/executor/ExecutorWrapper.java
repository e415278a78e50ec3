/*
 * Holds one ExecutorService in a final field; it neither starts nor shuts the executor down.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

public class ExecutorWrapper {
    public final ExecutorService executor;

    public ExecutorWrapper(ExecutorService executor) {
        this.executor = executor;
    }
}
