package app.tasks;

import android.support.v4.media.a_2;

final class SuccessNotifyRunnable implements Runnable
{
    final SuccessCompletionListener owner;
    final a_2 task;

    SuccessNotifyRunnable(final SuccessCompletionListener owner, final a_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Reads the result at delivery time. The owner schedules this only after a successful
        // completion.
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.d());
            }
        }
    }
}
