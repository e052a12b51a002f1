package app.tasks;

import android.support.v4.media.a_2;

import com.google.android.play.core.assetpacks.AssetPackException;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks
{
    /**
     * Returns a task already completed with this failure. Listeners added later still fire.
     */
    public static a_2 forException(AssetPackException e)
    {
        TaskImpl task = new TaskImpl();
        task.setException(e);
        return task;
    }

    public static a_2 forResult(ArrayList obj)
    {
        TaskImpl task = new TaskImpl();
        task.setResult(obj);
        return task;
    }

    /**
     * Blocks the caller until the task finishes. It then returns the result, or wraps the failure
     * in ExecutionException. A task that is already complete is answered without registering
     * listeners.
     */
    public static <ResultT> ResultT await(a_2 tt)
        throws InterruptedException, ExecutionException
    {
        if (tt == null) {
            throw new NullPointerException("Task must not be null");
        } else if (tt.e()) {
            if (tt.f()) {
                return (ResultT) tt.d();
            } else {
                throw new ExecutionException(tt.c());
            }
        } else {
            Executor executor = TaskExecutors.LISTENER_EXECUTOR;
            AwaitListener al = new AwaitListener();
            // Both outcomes release the same latch, so await returns whichever listener fires.
            tt.b(executor, (OnSuccessListener) al);
            tt.a(executor, (OnFailureListener) al);
            al.await();
            if (tt.f()) {
                return (ResultT) tt.d();
            }
            throw new ExecutionException(tt.c());
        }
    }
}
