package app.bridge;

import com.google.firebase.inappmessaging.internal.Logging;

/**
 * Failure handlers of the In-App Messaging copy's tasks: each logs the failure.
 */
public final class InAppMessagingFailureLog {

    private InAppMessagingFailureLog() {
    }

    public static void logCacheWriteFailure(Exception exception) {
        Logging.logd("Cache write failed: " + exception.getMessage());
    }

    public static void logTaskFailure(Exception exception) {
        Logging.logd("Task failed: " + exception.getMessage());
    }
}
