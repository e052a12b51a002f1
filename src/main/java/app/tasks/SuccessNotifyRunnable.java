/*
 * Delivers a successful task's result to the owner's listener while holding the owner's lock;
 * getResult does not throw here because success was checked before posting.
 */
package app.tasks;


final class SuccessNotifyRunnable implements Runnable
{
    final SuccessCompletionListener owner;
    final Task task;

    SuccessNotifyRunnable(final SuccessCompletionListener owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
