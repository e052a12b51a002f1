/*
 * Carries one EventTime and one MediaLoadData so that a ListenerSet can replay both to each
 * listener as a downstream-format-changed callback.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Dispatches {@link MediaLoadData} data with its {@link AnalyticsListener.EventTime} to a listener
 *
 */
public final class ActionDispatcher implements ListenerSet.Event {
    public final AnalyticsListener.EventTime callback;
    public final MediaLoadData request;

    public ActionDispatcher(AnalyticsListener.EventTime callback, MediaLoadData request) {
        this.callback = callback;
        this.request = request;
    }

    /**
     * Each listener is cast to AnalyticsListener, so a listener of any other type throws
     * ClassCastException.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDownstreamFormatChanged(this.callback, this.request);
    }
}
