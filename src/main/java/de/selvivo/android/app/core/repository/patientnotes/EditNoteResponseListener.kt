/*
 * Handles the reply to a note edit (PUT). It logs the raw reply, removes the local copy by uid and
 * reports success with null.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.util.Log
import app.notes.PatientNoteData
import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

//Patient note edit response
internal class EditNoteResponseListener constructor(
    private val uid: String,
    private val successHandler: (PatientNoteData?) -> Unit, private val failureHandler: (Throwable?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            // Written at debug level only; nothing else in the reply is used.
            Log.d("PatientNotesRepository", "response: $response")

            // Delete local note.
            PatientNoteData.deleteNote(uid)

            // Call handler.
            successHandler(null)
        } catch (e: JSONException) {
            // JSONException is the only exception routed to the failure handler, and it is passed
            // on unchanged.
            failureHandler(e)
        }
    }
}
