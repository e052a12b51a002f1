/*
 * Creates new Android PlaybackMetrics builders and clears any render effect set on a view.
 */
package app.bridge;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class PlaybackMetricsBuilderHelper {
    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
