/*
 * Adapts an OnFailureListener to completion events. Successful tasks are ignored; for a failed
 * task a FailureNotifyRunnable goes to the given executor, which reads the exception and calls the
 * listener while holding the shared lock.
 */
package app.tasks;


import java.util.concurrent.Executor;

final class FailureCompletionListener<ResultT> implements OnCompleteListener<ResultT>
{
    final OnFailureListener listener;
    final Object lock;
    private final Executor executor;

    public FailureCompletionListener(final Executor executor, final OnFailureListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task task) {
        if (!task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifyRunnable(this, task));
        }
    }
}
