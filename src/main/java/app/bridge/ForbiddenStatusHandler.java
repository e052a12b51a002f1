/*
 * Combines three callbacks: a Bundleable creator that rebuilds a MediaItem clipping configuration
 * from a Bundle, an ExoPlayer event that only type-checks its listener, and a Play services
 * continuation.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import android.os.Bundle;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class ForbiddenStatusHandler implements ListenerSet.Event, Bundleable.Creator, Continuation {
    public ForbiddenStatusHandler(AnalyticsListener.EventTime eventDetails, int value) {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    /**
     * Whatever the task's outcome, the continuation yields the boxed Integer 403 without reading
     * the task's result.
     */
    @Override
    public Object then(Task task) {
        return 403;
    }
}
