/*
 * Producer side of a task: it owns one TaskImpl, hands it out through getTask, and completes it
 * with a result or an exception.
 */
package app.tasks;

import android.os.ParcelFileDescriptor;


import com.google.android.play.core.common.LocalTestingException;

public final class TaskCompletionSource<ResultT>
{
    private final TaskImpl<ResultT> task = new TaskImpl<ResultT>();

    public final Task getTask() {
        return this.task;
    }

    /**
     * Stores the descriptor through an unchecked cast to ResultT; like setException, this throws
     * if the task is already complete.
     */
    public final void setResult(final ParcelFileDescriptor parcelFileDescriptor) {
        this.task.setResult((ResultT) parcelFileDescriptor);
    }

    public final void setException(final LocalTestingException ex) {
        this.task.setException(ex);
    }

    /**
     * The try variants leave an already completed task untouched.
     */
    public final void trySetException(final Exception ex) {
        this.task.trySetException(ex);
    }

    public final void trySetResult(final ResultT o) {
        this.task.trySetResult(o);
    }
}
