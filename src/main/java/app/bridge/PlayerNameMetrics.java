/*
 * Sets the fixed player name "ExoPlayerLib" and returns the builder so calls can be chained.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class PlayerNameMetrics {
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }
}
