/*
 * Turns a Volley JSON reply into a list of NoteItem for the success handler. The "items" array is
 * read and re-serialized, then parsed by Gson with NotesListTypeToken supplying the element type
 * that erasure would hide.
 */
package app.notes

import com.android.volley.Response
import com.google.gson.GsonBuilder
import notemodel.NoteItem
import org.json.JSONException
import org.json.JSONObject

class NotesListResponseListener(
    private val successHandler: (List<NoteItem>) -> Unit,
    private val failureHandler: (Throwable) -> Unit,
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        try {
            val items = response!!.getJSONArray("items").toString()

            val notes = GsonBuilder().create().fromJson<List<NoteItem>>(items, NotesListTypeToken().type)

            successHandler(notes)

        } catch (error: JSONException) {
            // A missing or non-array "items" key lands here.
            failureHandler(error)
        }
    }
}
