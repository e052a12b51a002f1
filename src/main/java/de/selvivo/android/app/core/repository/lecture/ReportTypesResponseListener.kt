package de.selvivo.android.app.core.repository.lecture

import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.LectureItem
import org.json.JSONObject

/**
 * Response listener of the report form request: the form's "categories" become the kinds of mistake the user can
 * report; an answer that cannot be read goes to the failure handler.
 */
class ReportTypesResponseListener(
    private val callback: (List<LectureItem>) -> Unit,
    private val failureHandler: (Throwable) -> Unit,
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        try {
            callback(Gson().fromJson(response.getJSONArray("categories").toString(), object : TypeToken<List<LectureItem>>() {}.type))
        } catch (e: Exception) {
            failureHandler(e)
        }
    }
}
