/*
 * Creates an unsynchronized comment from the trimmed text and the current user, appends it to the
 * stored lecture, writes both back in a Realm transaction and then requests a sync.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment
import de.selvivo.android.model.Lecture
import io.realm.Realm
import sync.SyncScheduler
import java.util.Date

class AddCommentTransaction(
        private val realm: Realm,
        private val lectureUid: Int,
        private val text: String,
        private val viewModel: DiscussionViewModel) : Realm.Transaction {

    override fun execute(realmTransaction: Realm) {
        val newComment = Comment().apply {
            content = text.trim { it <= ' ' }
            isSynchronized = false
            authorUid = viewModel.userDataSource.currentUser?.uId
            authorNames = viewModel.userDataSource.currentUser?.name
            // Stored in seconds, not milliseconds: 12345678 ms becomes 12345.
            createdAt = Date().time / 1000
        }
        // Lecture uid 42 is looked up under the key l_42.
        val lecture = Lecture.getLecture(realm, "l_$lectureUid")
        lecture.comments.add(realm.copyToRealmOrUpdate(newComment))
        realm.copyToRealmOrUpdate(lecture)
        SyncScheduler.requestSync()
    }
}
