package app.tasks;

import java.util.concurrent.Executor;

/**
 * The task that the app's own task classes (app.tasks: TaskImpl, Tasks, TaskCompletionSource)
 * hand around: a result or a failure that arrives once, with listeners that run on the given
 * executor when it does. No library holds it.
 */
public abstract class Task<ResultT> {

    /** Registers a listener for the failure; returns this task. */
    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

    /** Registers a listener for the result; returns this task. */
    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener);

    /** The failure, or null while the task runs or when it succeeded. */
    public abstract Exception getException();

    /** The result of a successful task. */
    public abstract ResultT getResult();

    /** Whether the task has finished, successfully or not. */
    public abstract boolean isComplete();

    /** Whether the task has finished successfully. */
    public abstract boolean isSuccessful();
}
