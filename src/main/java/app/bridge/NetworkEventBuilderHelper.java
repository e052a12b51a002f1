/*
 * Creates a new Android media-metrics network event builder.
 */
package app.bridge;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilderHelper {
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
