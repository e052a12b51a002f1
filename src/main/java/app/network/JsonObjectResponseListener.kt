/*
 * Deserializes the whole response text with Gson into either ConceptPages or CourseSummary,
 * depending on the type code, and hands the result to the success handler typed only as Any.
 * Callers must cast it back themselves, and failure reporting covers just the JSONException and
 * JsonSyntaxException kinds.
 */
package app.network

import app.content.ConceptPages
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import model.CourseSummary
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the JSON object response into the model selected by [type]
 * and passes it to the success handler.
 */
class JsonObjectResponseListener(
        private val successHandler: (Any) ->Unit,
        private val failureHandler: (Throwable) -> Unit,
        private val type: Int
) :
        Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        // Type 0 selects ConceptPages, which is what ConceptPageRepository.loadItem passes; any
        // other value, for example 1, falls through to CourseSummary.
        when(type) {
            0 -> {
                // Only JSONException and JsonSyntaxException go to failureHandler; a null response fails at the !!
                // instead.
                try {
                    val gson = GsonBuilder()
                        .create()
                    val data =
                        gson.fromJson<ConceptPages>(
                            response!!.toString(),
                            ConceptPageRepository.ConceptTypeToken().type
                        )
                    successHandler(data)
                } catch (e: JSONException) {
                    failureHandler(e)
                } catch (e: JsonSyntaxException) {
                    failureHandler(e)
                }
            }
            else -> {
                try {
                    // Unlike branch 0, a null response is not dereferenced with !!, because
                    // toString() on a nullable Kotlin value yields the text null for Gson to read.
                    val data = Gson().fromJson(response.toString(), CourseSummary::class.java)
                    successHandler(data)
                } catch (e: JSONException) {
                    failureHandler(e)
                } catch (e: JsonSyntaxException) {
                    failureHandler(e)
                }
            }
        }
    }
}
