/*
 * Static helper that sets the number of dropped video frames on a PlaybackMetrics builder.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesDroppedMetrics {
    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }
}
