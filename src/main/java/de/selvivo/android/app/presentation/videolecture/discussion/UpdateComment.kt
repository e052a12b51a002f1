/*
 * Applies the new text to the selected comment by running an UpdateCommentTransaction on the
 * default Realm, which use closes afterwards.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment
import io.realm.Realm

internal fun updateCommentInRealm(
    selectedComment: Comment,
    commentText: String,
) {
    val realm: Realm = Realm.getDefaultInstance()

    realm.use { realm ->
        realm.executeTransaction(UpdateCommentTransaction(selectedComment, commentText, realm))
    }
}
