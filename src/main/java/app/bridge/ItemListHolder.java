/*
 * ExoPlayer listener-set event holding, by reference, the list given at construction; its invoke
 * casts the listener and calls getClass.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ItemListHolder implements ListenerSet.Event {
    public final List items;

    public ItemListHolder(AnalyticsListener.EventTime eventDetails, List items) {
        this.items = items;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
