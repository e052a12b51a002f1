/*
 * Sets the stream type on an Android PlaybackMetrics builder.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;

public final class StreamTypeHelper {
    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }
}
