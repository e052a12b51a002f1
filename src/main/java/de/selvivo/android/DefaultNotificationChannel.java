package de.selvivo.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel for the pushes of
 * FirebasePushMessagingService. Its id, "Default", is the one the notifications are built for.
 * Needs API 26.
 */
public final class DefaultNotificationChannel {

    private DefaultNotificationChannel() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
