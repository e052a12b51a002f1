/*
 * Static StringBuilder factory beside an ExoPlayer event that only type-checks its listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringBuilderHelper implements ListenerSet.Event {
    public StringBuilderHelper(AnalyticsListener.EventTime eventDetails, boolean flag) {
    }

    public static StringBuilder create(String prefix, int code, String suffix) {
        // Returns the builder rather than a String, so callers can keep appending; create("E", 5,
        // "!") holds "E5!".
        return new StringBuilder(prefix).append(code).append(suffix);
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
