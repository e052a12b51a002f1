/*
 * Creates an Android track change event builder for the given track type.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeBuilderHelper {
    public static TrackChangeEvent.Builder createTrackChangeBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
