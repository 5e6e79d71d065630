/*
 * One process-wide cached thread pool: threads are made on demand, idle ones are reused, and there
 * is no upper bound.
 */
package app.sdk.android.lib.engine.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background threads. */
public final class TaskPool {
    private static final TaskPool INSTANCE = new TaskPool();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskPool get() {
        return INSTANCE;
    }
}
