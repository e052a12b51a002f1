/*
 * Handles a broadcast whose "comment" extra holds a changed Comment as JSON. A new Gson parses the
 * JSON on every broadcast, and the result goes to the fragment's comment adapter through
 * updateComment.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import de.selvivo.android.model.Comment

internal class CommentChangedReceiver(
    private val fragment: DiscussionFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val commentJson: String? = intent.getStringExtra("comment")
        val comment = Gson().fromJson(commentJson, Comment::class.java)

        fragment.commentsAdapter.updateComment(comment)
    }
}
