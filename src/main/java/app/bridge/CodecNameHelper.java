/*
 * Sets the codec name on an Android media-metrics track change builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameHelper {
    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
