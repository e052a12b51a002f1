/*
 * Turns either a success or a failure callback into a one-shot latch release, so Tasks.await can
 * block a thread until one outcome arrives; extra countdowns have no effect.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

final class AwaitListener implements OnSuccessListener, OnFailureListener
{
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onFailure(final Exception exception) {
        this.latch.countDown();
    }

    public final void await()
        throws InterruptedException
    {
        this.latch.await();
    }

    public final void onSuccess(final Object o) {
        this.latch.countDown();
    }
}
