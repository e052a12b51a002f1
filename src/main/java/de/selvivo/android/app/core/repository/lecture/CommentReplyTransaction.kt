package de.selvivo.android.app.core.repository.lecture

import com.google.gson.Gson
import de.selvivo.android.model.Comment
import io.realm.Realm
import org.json.JSONObject

/**
 * [Realm.Transaction] used to handle comment reply request
 * and update [Comment] with id [commentId] by attaching new reply.
 *
 * @property json [JSONObject] response object.
 * @property commentId Id of comment to attach new reply.
 * @property realm [Realm] instance.
 * @property successHandler Handler called with [Comment].
 */
class CommentReplyTransaction(
        private val json: JSONObject,
        private val commentId: Int?,
        private val realm: Realm,
        private val successHandler: (Comment) -> Unit
) : Realm.Transaction {

    /**
     * Executes transaction on [realm] instance.
     */
    override fun execute(realm: Realm) {
        // Parsed reply from the response.
        val reply = Gson().fromJson(
                json.getJSONObject("comment").toString(), Comment::class.java) as Comment
        // Parent comment looked up by commentId.
        val comment = commentId?.let { Comment.getComment(realm, it) }
        // The flag is set before copying so the stored reply carries it.
        reply.isSynchronized = true
        // If commentId is null or no comment matches, the safe call skips the copy, so the reply
        // is never stored.
        comment?.replies?.add(
                this.realm.copyToRealmOrUpdate(reply)
        )
        comment?.let {
            this.realm.copyToRealmOrUpdate(it)
        }
        // Runs inside the transaction, before commit, and receives the parsed reply rather than
        // the managed copy.
        successHandler.invoke(reply)
    }
}
