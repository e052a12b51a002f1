/*
 * Receives the exception of a task that completed with a failure.
 */
package app.tasks;

public interface OnFailureListener
{
    public abstract void onFailure(Exception exception);
}
