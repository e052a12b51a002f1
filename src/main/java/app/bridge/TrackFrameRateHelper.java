/*
 * Sets the video frame rate on an Android media-metrics track change builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class TrackFrameRateHelper {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
