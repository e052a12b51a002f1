/*
 * Realm transaction that upserts a bookmark by id. It merges new data into an existing record, or
 * hands a new bookmark to SaveModelTransaction within the same transaction.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import de.selvivo.android.model.Bookmark;

import io.realm.Realm;

import com.google.android.exoplayer2.util.ListenerSet;

import apiresponses.SaveModelTransaction;

public final class BookmarkSaveTransaction implements ListenerSet.Event, Realm.Transaction {
    public final Object bookmark;
    public final Object realm;

    public BookmarkSaveTransaction(Object realm, Object bookmark) {
        this.realm = realm;
        this.bookmark = bookmark;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final void execute(Realm realm) {
        Realm ownerRealm = (Realm) this.realm;
        Bookmark bookmark = (Bookmark) this.bookmark;
        // The lookup uses the Realm given at construction, while the writes below go to the Realm
        // passed to execute.
        Bookmark existingBookmark = Bookmark.getBookmark(ownerRealm, bookmark.getId());
        if (existingBookmark != null) {
            // The found record is updated from the incoming bookmark and then written with
            // copyToRealmOrUpdate, which inserts or replaces by primary key.
            existingBookmark.update(bookmark);
            realm.copyToRealmOrUpdate(existingBookmark);
        } else {
            // A missing bookmark is saved within the current transaction.
            new SaveModelTransaction(ownerRealm, bookmark).execute(realm);
        }
    }
}
