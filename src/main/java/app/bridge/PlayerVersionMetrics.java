/*
 * Sets a fixed player version string and returns the builder so calls can be chained.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class PlayerVersionMetrics {
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.0");
    }
}
