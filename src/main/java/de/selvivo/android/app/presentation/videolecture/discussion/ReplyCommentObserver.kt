/*
 * Adds each received reply, which may be null, under the fragment's replyComment in the comment
 * adapter.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment

internal class ReplyCommentObserver(private val fragment: DiscussionFragment) :
    (Comment?) -> Unit {
    override fun invoke(comment: Comment?) {
        fragment.commentsAdapter.addReply(fragment.replyComment, comment)
    }
}
