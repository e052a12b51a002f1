/*
 * Creates a new Android media-metrics playback state event builder.
 */
package app.bridge;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateBuilderHelper {
    public static PlaybackStateEvent.Builder createPlaybackStateBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
