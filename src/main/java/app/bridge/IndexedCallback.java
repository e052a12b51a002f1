/*
 * ExoPlayer listener-set event that replays a position discontinuity to an AnalyticsListener,
 * carrying the event time and an int captured at construction.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;

public final class IndexedCallback implements ListenerSet.Event {
    /**
     * Passed to onPositionDiscontinuity as its second argument, the slot the listener treats as
     * the discontinuity reason.
     */
    public final int position;
    public final AnalyticsListener.EventTime eventTime;

    public IndexedCallback(int position, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener.EventTime eventDetails) {
        this.position = position;
        this.eventTime = eventDetails;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener lessonShowAllClickListener = (AnalyticsListener) listener;
        // getClass makes a null listener fail here, before the callback runs.
        lessonShowAllClickListener.getClass();
        // The listener gets the event time and the stored int, not either position object.
        lessonShowAllClickListener.onPositionDiscontinuity(this.eventTime, this.position);
    }
}
