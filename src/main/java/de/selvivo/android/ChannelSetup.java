package de.selvivo.android;

/**
 * A step that FirebasePushMessagingService takes before the notification channel
 * is built (API 26 and up). The channel itself comes from
 * DefaultNotificationChannel, so nothing remains to be done here.
 */
public final class ChannelSetup {

    private ChannelSetup() {
    }

    public static void prepare() {
    }
}
