/*
 * Realm transaction whose effect depends on kind: 0 clears the bookmark on a Course target, and
 * any other value upserts a Note target through Note.updateAndInsert.
 */
package de.selvivo.android.app.core.repository.bookmarks;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Note;

import io.realm.Realm;
import io.realm.RealmObject;

public final class BookmarkTransaction implements Realm.Transaction {
    public final int kind;
    public final RealmObject target;

    public BookmarkTransaction(RealmObject target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            // Kind 0 requires a Course target and every other kind a Note, so a kind of 2 with a
            // Course target throws ClassCastException.
            case 0:
                ((Course) target).setBookmarked(false);
                break;
            default:
                Note.updateAndInsert((Note) target, realm);
                break;
        }
    }
}
