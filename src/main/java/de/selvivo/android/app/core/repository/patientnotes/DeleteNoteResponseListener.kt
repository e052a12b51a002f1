/*
 * Reacts to a successful reply to a note DELETE request. The body is never read, and the success
 * handler always gets null.
 */
package de.selvivo.android.app.core.repository.patientnotes

import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

//DELETE patient note response
internal class DeleteNoteResponseListener constructor(
    private val successHandler: (Any?) -> Unit,
    private val failureHandler: (Any?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            successHandler(null)
        } catch (e: JSONException) {
            failureHandler(e)
        }
    }
}
