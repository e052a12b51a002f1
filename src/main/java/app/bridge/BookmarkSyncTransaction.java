/*
 * Realm transaction that rebuilds the lecture bookmark flags from a list of items. It first clears
 * the flag on all stored lectures, then sets it again on each lecture whose uId matches an item.
 * Its ListenerSet invoke only casts the listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Change bookmark state for lessons.
 */
public final class BookmarkSyncTransaction implements Realm.Transaction, ListenerSet.Event {
    /**
     * Holds a Realm that execute reads through a cast; execute uses this Realm and not the one it
     * is passed.
     */
    public final Object targetRealm;
    public final Object items;

    public BookmarkSyncTransaction(Object targetRealm, Object items) {
        this.targetRealm = targetRealm;
        this.items = items;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Realm targetRealm = (Realm) this.targetRealm;
        List items = (List) this.items;

        // Clearing first means a lecture missing from items ends up unbookmarked; running the
        // loops the other way round would leave every flag false.
        Iterator it = targetRealm.where(Lecture.class).findAll().iterator();
        while (it.hasNext()) {
            ((Lecture) it.next()).setBookmarked(false);
        }

        for (Item item : ((List<Item>) items)) {
            // Each item id is unboxed with intValue, so a null id throws NullPointerException, and
            // is then mapped through Lecture.getLuid before the uId lookup.
            Lecture lecture = (Lecture) targetRealm.where(Lecture.class).equalTo("uId", Lecture.getLuid(item.getId().intValue())).findFirst();
            // Items with no matching lecture are skipped.
            if (lecture != null) {
                lecture.setBookmarked(true);
            }
        }
    }
}
