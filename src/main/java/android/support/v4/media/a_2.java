package android.support.v4.media;

import java.util.concurrent.Executor;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

/**
 * The task that the app's own task classes (app.tasks: TaskImpl, Tasks, TaskCompletionSource)
 * hand around: a result or a failure that arrives once, with listeners that run on the given
 * executor when it does. The minifier moved it into this package; no library holds it.
 */
public abstract class a_2<ResultT> {

    /** Registers a listener for the failure; returns this task. */
    public abstract a_2 a(Executor executor, OnFailureListener listener);

    /** Registers a listener for the result; returns this task. */
    public abstract a_2 b(Executor executor, OnSuccessListener<? super ResultT> listener);

    /** The failure, or null while the task runs or when it succeeded. */
    public abstract Exception c();

    /** The result of a successful task. */
    public abstract ResultT d();

    /** Whether the task has finished, successfully or not. */
    public abstract boolean e();

    /** Whether the task has finished successfully. */
    public abstract boolean f();
}
