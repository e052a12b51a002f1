/*
 * ListenerSet event that ignores its constructor arguments and only casts the listener. The static
 * concat joins two strings and writes null as "null", so null and "x" give "nullx".
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StringJoiner implements ListenerSet.Event {
    public StringJoiner(AnalyticsListener.EventTime context, DecoderCounters stats) {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
