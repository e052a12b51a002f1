/*
 * Sets the track state of an Android track change builder to the value 1.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateActiveHelper {
    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
