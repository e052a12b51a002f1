/*
 * Callback that CompletionListenerQueue invokes with the task once it has completed.
 */
package app.tasks;


interface OnCompleteListener<ResultT>
{
    public abstract void onComplete(final Task task);
}
