/*
 * Handles the server reply to a posted summary note. Gson parses the body twice: once as NoteItem
 * for the caller and once as Note for local storage. The stored note is then updated under the id
 * given at construction. Success is reported before a LearnProgressEvent is posted on the default
 * EventBus.
 */
package app.notes

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.model.Note
import org.greenrobot.eventbus.EventBus
import apievents.LearnProgressEvent
import notemodel.NoteItem
import org.json.JSONException
import org.json.JSONObject
import selvivo.sync.ErrorCallback
import selvivo.sync.SyncUriCallback

class SummaryNoteResponseListener(
    private val noteId: String,
    private val successHandler: SyncUriCallback,
    private val failureHandler: ErrorCallback,
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        Log.d("NotesRepository", "Action summary note response: ${response.toString()}")

        try {
            val noteItem = Gson().fromJson(response.toString(), NoteItem::class.java)

            val note = Gson().fromJson(response.toString(), Note::class.java)

            // The id comes from the constructor, not from the response body.
            Note.update(noteId, note)

            successHandler(noteItem)

            EventBus.getDefault().post(LearnProgressEvent())

        } catch (error: JSONException) {
            failureHandler(error)
        }
    }
}
