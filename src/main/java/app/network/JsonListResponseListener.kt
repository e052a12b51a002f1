/*
 * Parses a Volley JSON object response into a list of ConceptPages, read from its items array with
 * Gson, then reports the list or a JSONException.
 */
package app.network

import app.content.ConceptPages
import com.android.volley.Response
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject

class JsonListResponseListener(
    private val successHandler: (List<ConceptPages>) -> Unit,
    private val failureHandler: (Throwable) -> Unit,
) :
    Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        try {
            val gson = GsonBuilder()
                .create()
            val data =
                gson.fromJson<List<ConceptPages>>(
                    response!!.getJSONArray("items").toString(),
                    ConceptPageRepository.ConceptListTypeToken().type
                )
            successHandler(data)
        } catch (e: JSONException) {
            failureHandler(e)
        }
    }
}
