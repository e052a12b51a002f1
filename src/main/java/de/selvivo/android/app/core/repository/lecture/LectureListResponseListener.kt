package de.selvivo.android.app.core.repository.lecture

import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.model.Lecture as LectureVHM
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.reflect.TypeToken

/**
 * Response callback for course lecture list request.
 *
 * @property successHandler Handler called in response success with [List] of [LectureVHM's][LectureVHM].
 * @property failureHandler Handler called in case of request fail with an [Exception].
 */
class LectureListResponseListener(
    private val successHandler: (List<LectureVHM>) -> Unit,
    private val failureHandler: (Exception) -> Unit
) : Response.Listener<JSONObject> {

    /**
     * Type token used to parse a [List] of [LectureVHM]'s.
     */
    class ModelListTypeToken internal constructor() : TypeToken<List<out LectureVHM>>()

    /**
     * Called when a response is received. Parses JSONObject and provides [successHandler] with parsed data.
     * The [failureHandler] will be called in failure case.
     * @param json Parsed JSONObject as response body.
     */
    override fun onResponse(json: JSONObject) {
        try {
            // Without an "items" key neither handler is called.
            if (json.has("items")) {
                // The items value is turned back into text and parsed with the list type from
                // ModelListTypeToken.
                successHandler.invoke(Gson().fromJson<List<LectureVHM>>(json.get("items").toString(), ModelListTypeToken().type))
            }
        } catch (jsonException: JSONException) {
            // Only a JSONException reaches failureHandler, and it is called before the stack trace
            // is printed.
            failureHandler.invoke(jsonException)
            jsonException.printStackTrace()
        }
    }
}
