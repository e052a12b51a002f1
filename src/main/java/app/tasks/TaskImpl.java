/*
 * A thread-safe task that is completed once: the first completion stores either a result or an
 * exception and then dispatches every queued listener. State reads and writes go through one lock,
 * while listener dispatch happens outside it. Listeners added before completion wait in the queue,
 * and listeners added afterwards are dispatched immediately by the add methods.
 */
package app.tasks;


import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class TaskImpl<ResultT> extends Task<ResultT>
{
    private boolean completed;
    private Exception exception;
    private final Object lock;
    /**
     * Each listener is removed as it is dispatched, so repeated dispatch calls never notify the
     * same listener twice.
     */
    private final CompletionListenerQueue<ResultT> listeners;
    private ResultT result;

    TaskImpl() {
        this.lock = new Object();
        this.listeners = new CompletionListenerQueue<ResultT>();
    }

    // Registers a failure listener; dispatches at once if already complete.
    @Override
    public final Task addOnFailureListener(final Executor executor, final OnFailureListener onFailureListener) {
        // The listener is queued before completed is checked, so a completion racing with this
        // call still dispatches it, either from here or from the completing thread.
        this.listeners.addListener(new FailureCompletionListener<ResultT>(executor, onFailureListener));
        synchronized (this.lock) {
            if (!this.completed) {
                return this;
            }
        }
        // Runs after the lock is released, so listener callbacks never run while the task lock is
        // held.
        this.listeners.dispatch(this);
        return this;
    }

    // Registers a success listener; dispatches at once if already complete.
    @Override
    public final Task addOnSuccessListener(final Executor executor, final OnSuccessListener<? super ResultT> onSuccessListener) {
        this.listeners.addListener(new SuccessCompletionListener<ResultT>(executor, onSuccessListener));
        synchronized (this.lock) {
            if (!this.completed) {
                return this;
            }
        }
        this.listeners.dispatch(this);
        return this;
    }

    // Returns the failure, if any.
    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    // Returns the result of a successfully completed task.
    @Override
    public final ResultT getResult() {
        synchronized (this.lock) {
            if (!this.completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A stored exception takes priority over the result and reaches the caller wrapped in
            // RuntimeExecutionException.
            final Exception exception = this.exception;
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return this.result;
        }
    }

    // Whether the task has completed.
    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    // Whether the task has completed without a failure.
    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A task completed through setException(null) also counts as successful, because only
            // a non-null exception marks failure.
            return this.completed && this.exception == null;
        }
    }
    /**
     * Completes the task with a failure; any second completion throws IllegalStateException.
     */
    public final void setException(final Exception exception) {
        synchronized (this.lock) {
            if (!!this.completed) {
                throw new IllegalStateException("Task is already complete");
            }
            this.completed = true;
            this.exception = exception;
        }
        this.listeners.dispatch(this);
    }
    public final void setResult(final ResultT result) {
        synchronized (this.lock) {
            if (!!this.completed) {
                throw new IllegalStateException("Task is already complete");
            }
            this.completed = true;
            this.result = result;
        }
        this.listeners.dispatch(this);
    }

    /**
     * Unlike setException, this returns quietly when the task is already complete and keeps the
     * first outcome.
     */
    public final void trySetException(final Exception exception) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exception;
        }
        this.listeners.dispatch(this);
    }

    /**
     * Accepts any Object and stores it through an unchecked cast, so a value of the wrong type
     * fails only later, where the result is used as ResultT.
     */
    public final void trySetResult(final Object result) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = (ResultT) result;
        }
        this.listeners.dispatch(this);
    }
}
