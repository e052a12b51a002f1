/*
 * ExoPlayer listener-set event that keeps the target object passed in. Its invoke casts the
 * listener and calls getClass, so a null or wrongly typed listener throws.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TargetHolder implements ListenerSet.Event {
    public final Object target;

    public TargetHolder(AnalyticsListener.EventTime eventDetails, Object target, long time) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
