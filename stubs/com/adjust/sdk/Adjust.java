// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which reports installs and events to
// Adjust's servers. No server is reached here: the SDK keeps its state and logs the events it is given.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config != null) {
            Log.e(AdjustConfig.TAG, "Adjust already initialized");
            return;
        }
        config = adjustConfig;
        Log.d(AdjustConfig.TAG, "Adjust started in " + adjustConfig.environment);
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** Logs the event while the SDK is started and enabled; nothing is sent. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(AdjustConfig.TAG, "Adjust not initialized, event dropped");
            return;
        }
        if (!enabled || event == null) {
            return;
        }
        Log.d(AdjustConfig.TAG, "Event " + event.eventToken
                + (event.revenue != null ? " revenue " + event.revenue + " " + event.currency : "")
                + (resumed ? "" : " (in background)") + " not sent: no Adjust server here");
    }
}
