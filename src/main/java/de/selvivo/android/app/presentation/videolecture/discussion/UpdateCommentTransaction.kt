/*
 * Replaces an existing comment's text with its trimmed form, marks it unsynchronized, saves it to
 * Realm and requests a sync.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment
import io.realm.Realm
import sync.SyncScheduler

class UpdateCommentTransaction(
        private val comment: Comment,
        private val text: String,
        private val realm: Realm
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // Trimming drops every leading and trailing character up to and including the space.
        comment.content = text.trim { it <= ' ' }
        comment.isSynchronized = false
        with(realm) {
            copyToRealmOrUpdate(comment)
        }
        SyncScheduler.requestSync()
    }
}
