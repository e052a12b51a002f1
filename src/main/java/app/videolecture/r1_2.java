package app.videolecture;

import com.google.firebase.inappmessaging.internal.Logging;

/**
 * Failure handlers of the In-App Messaging copy's tasks, which the minifier outlined into this
 * package: each logs the failure.
 */
public final class r1_2 {

    private r1_2() {
    }

    public static void c(Exception exception) {
        Logging.logd("Cache write failed: " + exception.getMessage());
    }

    public static void f(Exception exception) {
        Logging.logd("Task failed: " + exception.getMessage());
    }
}
