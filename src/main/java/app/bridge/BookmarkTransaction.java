/*
 * Runs the same two-pass bookmark rebuild for courses. All stored courses are cleared, then each
 * course whose uId equals the item id as a string is marked. Used as a ListenerSet event, the
 * instance instead reports audio enabled to the listener, passing source as the event time and
 * payload as the decoder counters.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Marks courses whether they are bookmarked or not.
 */
public final class BookmarkTransaction implements Realm.Transaction, ListenerSet.Event {
    /**
     * An EventTime when the instance is used as an event, a Realm when it runs as a transaction.
     */
    public final Object source;
    /**
     * DecoderCounters for invoke, a List of items for execute.
     */
    public final Object payload;

    public BookmarkTransaction(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        // invoke reads payload as DecoderCounters while execute reads it as a List, so an instance
        // suits only one of the two.
        DecoderCounters value = (DecoderCounters) this.payload;
        ((AnalyticsListener) listener).onAudioEnabled((AnalyticsListener.EventTime) this.source, value);
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Realm source = (Realm) this.source;
        List items = (List) this.payload;

        // Clearing first leaves courses that are missing from the list unbookmarked.
        Iterator it = source.where(Course.class).findAll().iterator();
        while (it.hasNext()) {
            ((Course) it.next()).setBookmarked(false);
        }

        for (Item item : ((List<Item>) items)) {
            // The id is compared as text, so an id of 42 matches uId "42"; String.valueOf turns a
            // null id into "null" rather than throwing.
            Course course = (Course) source.where(Course.class).equalTo("uId", String.valueOf(item.getId())).findFirst();
            if (course != null) {
                course.setBookmarked(true);
            }
        }
    }
}
