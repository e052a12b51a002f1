package app.prefs;

import android.os.Handler;
import android.os.Looper;

import de.selvivo.android.module.medicalcourse.coursetrinity.CourseRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    /**
     * On the main thread, each call makes and stores a new single-thread executor, which ends once
     * its runnable has run. On any other thread, the runnable runs inline.
     */
    public static void runOnBackground(Runnable runnable) {
        Looper ml = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();

        // Looper.myLooper() is null on threads without a looper. equals then gives false, and the
        // task runs inline.
        if(ml.equals(myLooper)) {
            executor = Executors.newSingleThreadExecutor();
            executor.submit(runnable);
            // The thread ends once the runnable has run.
            executor.shutdown();
        } else {
            runnable.run();
        }
    }

    public static void runOnMainThread(CourseRunnable runnable) {
        Looper ml = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();

        if(ml.equals(myLooper)) {
            runnable.run();
        } else {
            // The handler is created on first use and reused after that.
            if(mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            mainHandler.post(runnable);
        }
    }

    public static void shutdownExecutor() {
        // Affects only the executor stored by the latest runOnBackground call.
        executor.shutdownNow();
    }

}
