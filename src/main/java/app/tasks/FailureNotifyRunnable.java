/*
 * Passes the task's exception to the owner's listener on the chosen executor, holding the owner's
 * lock so that callbacks to one listener never overlap.
 */
package app.tasks;


final class FailureNotifyRunnable
    implements Runnable
{
    final FailureCompletionListener owner;
    final Task task;

    FailureNotifyRunnable(final FailureCompletionListener owner, final Task task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(task.getException());
            }
        }
    }
}
