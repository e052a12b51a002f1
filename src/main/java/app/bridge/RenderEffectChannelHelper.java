/*
 * Clears the render effect on a RenderNode and sets the audio channel count on a media-metrics
 * track change builder.
 */
package app.bridge;

import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;

public final class RenderEffectChannelHelper {
    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
