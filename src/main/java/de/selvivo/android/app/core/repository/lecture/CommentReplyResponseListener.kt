package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.android.volley.Response
import de.selvivo.android.model.Comment
import io.realm.Realm
import org.json.JSONObject

/**
 * Response callback for course comment reply request.
 *
 * @property parentId Id of parent comment to reply.
 * @property successHandler Handler called in response success with [Comment] reply instance.
 */
class CommentReplyResponseListener(
        private val parentId: Int?,
        private val successHandler: (Comment) -> Unit
) : Response.Listener<JSONObject> {

    /**
     * Called when a response is received. Executes [CommentReplyTransaction]
     * that provides [successHandler] with the parsed [Comment].
     * @param json Parsed JSONObject as response body.
     */
    override fun onResponse(json: JSONObject?) {
        // A null response starts no transaction and calls no handler.
        if (json != null) {
            Log.e("LectureRepository", "Add comment reply: $json")
            // use closes the Realm after the transaction, even when it throws; the same instance
            // is passed into the transaction.
            Realm.getDefaultInstance().use {
                it.executeTransaction(
                        CommentReplyTransaction(json, parentId, it, successHandler)
                )
            }
        }
    }
}
