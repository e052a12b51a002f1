/*
 * Supplies the executor used by Tasks.await, a direct executor that runs listeners on whichever
 * thread completes the task.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors
{
    static final Executor LISTENER_EXECUTOR;

    static {
        new MainThreadExecutor();
        LISTENER_EXECUTOR = com.google.common.util.concurrent.MoreExecutors.directExecutor();
    }
}
