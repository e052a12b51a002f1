/*
 * Two unrelated static helpers: one returns a new PlaybackErrorEvent builder, and the other sets a
 * link URI on a ContentInfo builder.
 */
package app.bridge;

import android.media.metrics.PlaybackErrorEvent;
import android.net.Uri;
import android.view.ContentInfo;

public final class PlaybackErrorBuilders {

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri value) {
        builder.setLinkUri(value);
    }
}
