/*
 * Runs a CommentSyncTransaction for the comment on the default Realm, which use closes afterwards.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment
import io.realm.Realm

internal fun deleteCommentInRealm(comment: Comment) {
    Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(CommentSyncTransaction(comment, realm))
    }
}
