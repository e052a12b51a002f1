/*
 * ExoPlayer listener-set event with no fields. Its invoke casts the listener to AnalyticsListener
 * and calls getClass, so dispatch only fails on a null or wrongly typed listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EmptyRequestHolder implements ListenerSet.Event {
    public EmptyRequestHolder(AnalyticsListener.EventTime eventDetails, LoadEventInfo loadInfo, MediaLoadData mediaData) {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
