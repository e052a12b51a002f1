/*
 * Sets the video width on an Android media-metrics track change builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class WidthHelper {
    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
