/*
 * Value mapper that casts its input to g_2 and returns the result of calling n on it. It is also
 * an ExoPlayer event whose invoke only type-checks the listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import mapping.ValueMapper;

public final class ProtoMapper implements ListenerSet.Event, ValueMapper {
    public ProtoMapper(AnalyticsListener.EventTime eventDetails) {
    }

    @Override
    public Object apply(Object obj) {
        return ((com.google.firebase.perf.v1.g_2) obj).n();
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
