package app.bridge;

import com.google.android.exoplayer2.util.ListenerSet;

public final class RetryInvoker implements ListenerSet.Event {
    public final LessonShowAllClickListener.EventDetails eventDetails;
    public final int retryCount;
    public final long byteCount;

    public RetryInvoker(LessonShowAllClickListener.EventDetails eventDetails, int retryCount, long byteCount, long estimate) {
        this.eventDetails = eventDetails;
        this.retryCount = retryCount;
        this.byteCount = byteCount;
    }

    /**
     * Forwards the stored event details and both counts to onBandwidthEstimate.
     */
    @Override
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).onBandwidthEstimate(this.eventDetails, this.retryCount, this.byteCount);
    }
}
