/*
 * ListenerSet event whose constructor discards the event time, format and reuse evaluation. As a
 * result invoke has nothing to pass on and only casts the listener and calls getClass.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Format;

public final class PlayerEventHandler implements ListenerSet.Event {
    public PlayerEventHandler(AnalyticsListener.EventTime context, Format format, DecoderReuseEvaluation details) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
