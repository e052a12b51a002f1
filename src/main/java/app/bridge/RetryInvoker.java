/*
 * ExoPlayer listener-set event that captures one bandwidth sample and replays it to
 * AnalyticsListener listeners.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RetryInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventDetails;
    /**
     * Passed in the onBandwidthEstimate slot for total load time in milliseconds, whatever the
     * name suggests.
     */
    public final int retryCount;
    /**
     * Passed as the total bytes loaded.
     */
    public final long byteCount;
    /**
     * Passed as the bitrate estimate, in bits per second.
     */
    public final long estimate;

    public RetryInvoker(AnalyticsListener.EventTime eventDetails, int retryCount, long byteCount, long estimate) {
        this.eventDetails = eventDetails;
        this.retryCount = retryCount;
        this.byteCount = byteCount;
        this.estimate = estimate;
    }

    /**
     * Forwards the stored event details, both counts and the estimate to onBandwidthEstimate.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onBandwidthEstimate(this.eventDetails, this.retryCount, this.byteCount, this.estimate);
    }
}
