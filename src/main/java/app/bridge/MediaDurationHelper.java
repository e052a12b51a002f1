/*
 * Sets the media duration, in milliseconds, on an Android PlaybackMetrics builder.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class MediaDurationHelper {
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }
}
