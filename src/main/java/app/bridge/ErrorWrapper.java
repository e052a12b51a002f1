/*
 * ListenerSet event that drops its event time and exception. Its invoke only casts the listener
 * and calls getClass, so the exception never reaches a listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Listener event for an error.
 */
public final class ErrorWrapper implements ListenerSet.Event {
    public ErrorWrapper(AnalyticsListener.EventTime context, Exception error) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
