/*
 * Parses the "items" array of a notes-list reply into PatientNote objects with Gson and hands the
 * list to the success handler.
 */
package de.selvivo.android.app.core.repository.patientnotes

import app.notes.PatientNote
import com.android.volley.Response
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject

//Response of GET Patients Note response
internal class NotesListResponseListener constructor(
    private val successHandler: (List<PatientNote>) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            val gson = GsonBuilder().create()
            // The TypeToken carries the generic List<PatientNote> type, which a plain class
            // literal cannot express because of erasure.
            val notes = gson.fromJson<List<PatientNote>>(
                response!!.getJSONArray("items").toString(),
                PatientNoteListTypeToken().type
            )
            successHandler(notes)
        } catch (e: JSONException) {
            // A missing "items" key raises JSONException, which ends up here.
            failureHandler(e)
        }
    }
}
