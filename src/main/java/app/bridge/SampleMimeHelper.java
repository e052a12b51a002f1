/*
 * Sets the sample MIME type on an Android media-metrics track change builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class SampleMimeHelper {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
}
