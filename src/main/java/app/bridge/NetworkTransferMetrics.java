/*
 * Static helper that sets the network transfer duration, in milliseconds, on a PlaybackMetrics
 * builder.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class NetworkTransferMetrics {
    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }
}
