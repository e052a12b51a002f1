/*
 * Realm transaction that marks the stored comment with this id as synchronized; the comment must
 * exist, as the lookup result is used unchecked.
 */
package apiresponses;

import de.selvivo.android.model.Comment;

import io.realm.Realm;

public final class CommentSyncTransaction implements Realm.Transaction {
    public final int commentId;

    public CommentSyncTransaction(int commentId) {
        this.commentId = commentId;
    }

    @Override
    public final void execute(Realm realm) {
        Comment.getComment(realm, commentId).setSynchronized(true);
    }
}
