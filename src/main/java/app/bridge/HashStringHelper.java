/*
 * Static hashing and string helpers alongside an ExoPlayer event that only type-checks its
 * listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class HashStringHelper implements ListenerSet.Event {
    public HashStringHelper(AnalyticsListener.EventTime eventDetails, int value, long first, long second) {
    }

    /**
     * Int arithmetic wraps on overflow; for example, key "a" (hashCode 97) with 3 and 2 gives (97
     * + 3) * 2 = 200.
     */
    public static int combineHash(String key, int workflowCount, int modality) {
        return (key.hashCode() + workflowCount) * modality;
    }

    public static String concatWithInt(String prefix, int number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
