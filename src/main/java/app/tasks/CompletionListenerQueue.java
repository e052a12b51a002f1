/*
 * Holds completion listeners until a task is done and then runs each one at most once, in the
 * order they were added.
 */
package app.tasks;


import java.util.ArrayDeque;

final class CompletionListenerQueue<ResultT>
{
    private final Object lock = new Object();
    private ArrayDeque pendingListeners;
    private boolean dispatching;

    public final void dispatch(final Task task) {
        synchronized (this.lock) {
            // A dispatch that is already running drains the whole queue, including listeners added
            // meanwhile, so a second concurrent or nested call can simply return.
            if (this.pendingListeners == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            OnCompleteListener onCompleteListener;
            synchronized (this.lock) {
                onCompleteListener = (OnCompleteListener) this.pendingListeners.poll();
                if (onCompleteListener == null) {
                    this.dispatching = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may add further listeners without
            // deadlocking.
            onCompleteListener.onComplete(task);
        }
    }

    public final void addListener(final OnCompleteListener<ResultT> onCompleteListener) {
        synchronized (this.lock) {
            if (this.pendingListeners == null) {
                this.pendingListeners = new ArrayDeque();
            }
            this.pendingListeners.add(onCompleteListener);
        }
    }
}
