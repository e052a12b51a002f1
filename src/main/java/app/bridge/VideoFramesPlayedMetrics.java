/*
 * Static helper that sets the number of played video frames on a PlaybackMetrics builder.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesPlayedMetrics {
    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }
}
