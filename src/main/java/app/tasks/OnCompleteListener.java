package app.tasks;

import android.support.v4.media.a_2;

/**
 * Called once for each registration when the queue dispatches a completed task.
 */
interface OnCompleteListener<ResultT>
{
    public abstract void onComplete(final a_2 task);
}
