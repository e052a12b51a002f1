/*
 * Adds a comment to a lecture by running an AddCommentTransaction on the default Realm, passing
 * the Realm, lecture UID, text and this view model.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import io.realm.Realm

internal fun DiscussionViewModel.saveLectureComment(lectureUID: Int, commentText: String) {
    val realm: Realm = Realm.getDefaultInstance()
    // use closes the Realm after the transaction, even if the transaction throws.
    realm.use { realm: Realm ->
        realm.executeTransaction(
            AddCommentTransaction(
                realm,
                lectureUID,
                commentText,
                this
            )
        )
    }
}
