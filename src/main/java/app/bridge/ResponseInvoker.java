/*
 * ExoPlayer listener-set event that captures one load error and replays it to each
 * AnalyticsListener through onLoadError. It keeps the event time, load info, media data,
 * IOException and canceled flag.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ResponseInvoker implements ListenerSet.Event {
    /**
     * Named response, but holds the MediaLoadData given as mediaData.
     */
    public final MediaLoadData response;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final IOException error;
    /**
     * Passed unchanged as the last onLoadError argument, telling the listener whether the load was
     * canceled.
     */
    public final boolean canceled;

    public ResponseInvoker(AnalyticsListener.EventTime eventDetails, LoadEventInfo loadInfo, MediaLoadData mediaData, IOException error, boolean canceled) {
        // Everything is kept; listeners receive it through onLoadError.
        this.response = mediaData;
        this.eventTime = eventDetails;
        this.loadInfo = loadInfo;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public final void invoke(Object listener) {
        MediaLoadData mediaData = this.response;
        ((AnalyticsListener) listener).onLoadError(this.eventTime, this.loadInfo, mediaData, this.error, this.canceled);
    }
}
