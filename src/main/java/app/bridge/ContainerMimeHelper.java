/*
 * Sets the container MIME type on an Android media-metrics track change builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class ContainerMimeHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setContainerMimeType(value);
    }
}
