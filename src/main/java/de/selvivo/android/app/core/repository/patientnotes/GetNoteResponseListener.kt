/*
 * Turns the reply to a single-note GET into a PatientNoteData. Gson parses the object under
 * "data", and the note gets the requested id before it goes to the success handler.
 */
package de.selvivo.android.app.core.repository.patientnotes

import app.notes.PatientNoteData
import com.android.volley.Response
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject

//Patient notes Get response
internal class GetNoteResponseListener constructor(
    private val successHandler: (Any?) -> Unit,
    private val failureHandler: (Any?) -> Unit,
    private val noteId: Int
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            if (response?.has("data") == true) {
                val gson = GsonBuilder().create()
                val patientNoteData = gson.fromJson(
                    response.getJSONObject("data").toString(),
                    PatientNoteData::class.java
                )
                // The id comes from the request, not the reply, so the caller gets back a note
                // carrying the id it asked for.
                patientNoteData.setId(noteId)
                successHandler(patientNoteData)
            } else {
                // A null reply, or one without a "data" key, fails with null instead of an
                // exception.
                failureHandler(null)
            }
        } catch (e: JSONException) {
            failureHandler(e)
        }
    }
}
