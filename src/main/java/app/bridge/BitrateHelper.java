/*
 * Sets the bitrate on an Android media-metrics track change builder in one static call.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class BitrateHelper {
    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
