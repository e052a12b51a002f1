/*
 * Sets the track state of an Android track change builder to the value 0.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateNoneHelper {
    public static void setTrackStateNone(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
