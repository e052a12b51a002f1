/*
 * Integer hash helper next to an ExoPlayer event that only type-checks its listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntHashHelper implements ListenerSet.Event {
    public IntHashHelper(AnalyticsListener.EventTime eventDetails, Exception error) {
    }

    /**
     * Integer.hashCode returns the int itself, so combineIntHash(5, 3, 2) = (5 + 3) * 2 = 16;
     * overflow wraps.
     */
    public static int combineIntHash(int key, int workflowCount, int modality) {
        return (Integer.hashCode(key) + workflowCount) * modality;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
