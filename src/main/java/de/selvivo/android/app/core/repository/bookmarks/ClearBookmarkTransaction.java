/*
 * Realm transaction that sets the given Lecture's bookmarked flag to false and ignores the Realm
 * argument.
 */
package de.selvivo.android.app.core.repository.bookmarks;

import de.selvivo.android.model.Lecture;

import io.realm.Realm;

public final class ClearBookmarkTransaction implements Realm.Transaction {
    public final Lecture item;

    public ClearBookmarkTransaction(Lecture item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        this.item.setBookmarked(false);
    }
}
