/*
 * Handles the reply to creating a note. The reply body is never read: the local note with the
 * given uid is deleted, and the success handler receives null.
 */
package de.selvivo.android.app.core.repository.patientnotes

import app.notes.PatientNoteData
import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

internal class CreateNoteResponseListener(
    private val uid: String,
    private val successHandler: (PatientNoteData?) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            PatientNoteData.deleteNote(uid)
            successHandler(null)
        } catch (e: JSONException) {
            failureHandler(e)
        }
    }
}
