/*
 * ListenerSet event that keeps none of its constructor arguments, so invoke delivers no format or
 * reuse details to the listener and only casts it and calls getClass.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Format;

public final class PlayerReleaseHandler implements ListenerSet.Event {
    public PlayerReleaseHandler(AnalyticsListener.EventTime context, Format format, DecoderReuseEvaluation details) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
