/*
 * Adapts an OnSuccessListener to completion events. Failed tasks are ignored; for a successful
 * task a SuccessNotifyRunnable goes to the executor, which fetches the result and calls the
 * listener while holding the shared lock.
 */
package app.tasks;


import java.util.concurrent.Executor;

final class SuccessCompletionListener<ResultT> implements OnCompleteListener<ResultT>
{
    final OnSuccessListener<? super ResultT> listener;
    final Object lock;
    private final Executor executor;

    public SuccessCompletionListener(final Executor executor, final OnSuccessListener<? super ResultT> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifyRunnable(this, task));
        }
    }
}
