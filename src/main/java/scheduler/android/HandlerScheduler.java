/*
 * RxJava Scheduler that runs tasks by posting them as Messages to an Android Handler, so they
 * execute on that Handler's Looper thread. Direct scheduling and workers both wrap each task in a
 * ScheduledRunnable, which is at once the Message callback, the returned Disposable and where task
 * errors are routed. A worker tags its messages with itself as obj, so disposing it removes all of
 * them in one call. The constructor sets async to false.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    /**
     * When true, messages are flagged asynchronous so Looper sync barriers do not hold them back.
     */
    private final boolean async;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = false;
    }

    @Override
    public Worker createWorker() {
        // Each call makes an independent worker on the same Handler, so disposing one worker
        // leaves other workers' tasks queued.
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null)
            throw new NullPointerException("run == null");
        if (unit == null)
            throw new NullPointerException("unit == null");

        // Direct messages carry no worker tag, so only the returned ScheduledRunnable can cancel
        // them. A delay of 1500 microseconds is posted as 1 ms because toMillis truncates.
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduledRunnable);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to milliseconds before the runnable is posted.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduledRunnable;

    }

    /**
     * 调度器worker
     */
    private static final class HandlerWorker extends Worker {

        private final Handler handler;
        private final boolean async;

        /**
         * Volatile so that a dispose on one thread is seen by schedule on another.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null)
                throw new NullPointerException("run == null");
            if (unit == null)
                throw new NullPointerException("unit == null");

            // After dispose, new tasks are dropped and the shared no-op EmptyDisposable is
            // returned.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduledRunnable);
            // 以worker作为标记，dispose时可以一并移除所有消息
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // 发送期间worker已被销毁时，移除刚发送的消息
            if (disposed) {
                // Only the message just sent is removed here; removeCallbacks matches this
                // specific ScheduledRunnable.
                handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            }
            return scheduledRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule() either sees it after sending or
            // has its message removed here.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * 执行队列的单元项
     *
     */
    private static final class ScheduledRunnable implements Runnable, Disposable {

        private final Handler handler;
        private final Runnable runnable;

        /**
         * Only isDisposed reads this. dispose cancels by removing the pending message, and a task
         * already running still completes.
         */
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // removeCallbacks matches only this ScheduledRunnable, so other tasks on the same
            // Handler stay queued.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Errors from the task go to RxJavaPlugins.onError and do not propagate into the looper.
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
