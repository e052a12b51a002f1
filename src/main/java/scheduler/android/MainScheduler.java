package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import c9.r_2;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * android主线程的调度器
 */
public final class MainScheduler {
    private static final r_2 scheduler;

    static {
        r_2 mainScheduler;
        try {
            // MainHolder is initialized here, creating the main-looper scheduler during this
            // class's static init.
            mainScheduler = MainHolder.scheduler;
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any failure is rethrown through wrapOrThrow, which fails class initialization.
            throw ExceptionHelper.wrapOrThrow(e);
        }

        scheduler = mainScheduler;
    }

    /**
     * Each call creates a new scheduler bound to the given looper.
     */
    public static r_2 from(Looper looper) {
        return new HandlerScheduler(new Handler(looper));
    }

    public static r_2 mainThread() {
        r_2 ref = scheduler;
        if (ref == null)
            throw new NullPointerException("scheduler == null");

        return ref;
    }


    private static final class MainHolder {
        static final r_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
