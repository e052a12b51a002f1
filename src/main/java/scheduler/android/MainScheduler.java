/*
 * Supplies one HandlerScheduler bound to the main Looper, created during class initialization, and
 * builds new Handler-backed schedulers for other Loopers.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * android主线程的调度器
 */
public final class MainScheduler {
    private static final Scheduler scheduler;

    static {
        Scheduler mainScheduler;
        try {
            // Any failure while reading MainHolder goes through ExceptionHelper.wrapOrThrow, which
            // makes this class's initialization fail.
            mainScheduler = MainHolder.scheduler;
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }

        scheduler = mainScheduler;
    }

    public static Scheduler from(Looper looper) {
        // Each call creates a new Handler and a new scheduler; nothing is cached.
        return new HandlerScheduler(new Handler(looper));
    }

    public static Scheduler mainThread() {
        Scheduler ref = scheduler;
        if (ref == null)
            throw new NullPointerException("scheduler == null");

        return ref;
    }


    private static final class MainHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
