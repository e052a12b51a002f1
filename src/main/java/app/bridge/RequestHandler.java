/*
 * ExoPlayer listener-set event that forwards a stored video size and event time to
 * AnalyticsListener.onVideoSizeChanged.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.video.VideoSize;

public final class RequestHandler implements ListenerSet.Event {
    public final VideoSize request;
    public final AnalyticsListener.EventTime eventTime;

    public RequestHandler(AnalyticsListener.EventTime eventDetails, VideoSize request) {
        this.request = request;
        this.eventTime = eventDetails;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener lessonShowAllClickListener = (AnalyticsListener) listener;
        lessonShowAllClickListener.onVideoSizeChanged(this.eventTime, this.request);
        // Reading width after the callback dereferences the size, so a null size still reaches the
        // listener before this line throws.
        int width = this.request.width;
    }
}
