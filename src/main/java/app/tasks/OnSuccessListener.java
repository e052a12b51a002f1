/*
 * Receives the result of a task that completed without an exception.
 */
package app.tasks;

public interface OnSuccessListener<ResultT>
{
    public abstract void onSuccess(final ResultT resultt);
}
