/*
 * Realm transaction that removes a comment locally. It looks the comment up by uid in the
 * transaction's Realm and deletes it outright when the stored uid is 0. Otherwise it flags the
 * comment for deletion and as unsynchronized, then writes it back. A sync is requested in every
 * case.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import io.realm.ImportFlag;
import io.realm.Realm;

import de.selvivo.android.model.Comment;

import sync.SyncScheduler;

public final class CommentSyncTransaction implements Realm.Transaction {

    public final Comment comment;
    public final Realm realm;

    public CommentSyncTransaction(Comment comment, Realm realm) {
        this.comment = comment;
        this.realm = realm;
    }

    @Override
    public final void execute(Realm instance) {
        // The lookup uses the uid of the comment given at construction; a null result skips every
        // write but still reaches requestSync.
        Comment storedComment = Comment.getComment(instance, this.comment.getUid());
        // A comment without a server uid is removed at once; otherwise it is flagged for deletion on sync
        if (storedComment != null && storedComment.getUid() == 0) {
            storedComment.deleteFromRealm();
        } else {
            if (storedComment != null) {
                storedComment.setForDeletion(true);
            }
            if (storedComment != null) {
                storedComment.setSynchronized(false);
            }
            if (storedComment != null) {
                this.realm.copyToRealmOrUpdate(storedComment, new ImportFlag[0]);
            }
        }
        SyncScheduler.requestSync();
    }
}
