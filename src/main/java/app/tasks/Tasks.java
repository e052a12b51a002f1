/*
 * Factory and blocking helpers for tasks. forException and forResult return tasks that are already
 * complete, and await returns a task's result or throws an ExecutionException that carries its
 * failure.
 */
package app.tasks;


import com.google.android.play.core.assetpacks.AssetPackException;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks
{
    public static Task forException(AssetPackException e)
    {
        TaskImpl task = new TaskImpl();
        task.setException(e);
        return task;
    }

    public static Task forResult(ArrayList obj)
    {
        TaskImpl task = new TaskImpl();
        task.setResult(obj);
        return task;
    }

    public static <ResultT> ResultT await(Task tt)
        throws InterruptedException, ExecutionException
    {
        if (tt == null) {
            throw new NullPointerException("Task must not be null");
        } else if (tt.isComplete()) {
            if (tt.isSuccessful()) {
                return (ResultT) tt.getResult();
            } else {
                throw new ExecutionException(tt.getException());
            }
        } else {
            // Both listeners share one latch and run on the direct executor, so the countdown
            // happens on the thread that completes the task; that thread must not be the one
            // blocked here.
            Executor executor = TaskExecutors.LISTENER_EXECUTOR;
            AwaitListener al = new AwaitListener();
            tt.addOnSuccessListener(executor, (OnSuccessListener) al);
            tt.addOnFailureListener(executor, (OnFailureListener) al);
            al.await();
            if (tt.isSuccessful()) {
                return (ResultT) tt.getResult();
            }
            throw new ExecutionException(tt.getException());
        }
    }
}
