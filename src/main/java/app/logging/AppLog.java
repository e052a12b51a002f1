package app.logging;

import android.util.Log;

import app.network.callback.ApiError;

/**
 * The app's log for the network callbacks: a plain message, or an API error with its status, URL
 * and message.
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(ApiError error) {
        Log.e(TAG, "API error " + error.getStatusCode() + " " + error.getUrl() + ": " + error.getMessage());
    }
}
