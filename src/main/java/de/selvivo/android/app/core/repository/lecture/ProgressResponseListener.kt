package de.selvivo.android.app.core.repository.lecture

import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Progress
import org.json.JSONException
import org.json.JSONObject

/**
 * Response callback for course item progress request.
 *
 * @property items [List] of [Item] instances that belong to `Continue this course`
 * course lectures.
 * @property successHandler Handler provided with SAME [List] that passed to [ProgressResponseListener]
 * but with updated [Progress]'s for [Item]'s.
 * @property failureHandler Handler called in case of request fail with an [Exception].
 */
class ProgressResponseListener(
        private val items: List<Item>,
        private val successHandler: (List<Item>) -> Unit,
        private val failureHandler: (Exception) -> Unit
) : Response.Listener<JSONObject> {

    /**
     * Called when a response is received. Parses JSONObject and provides [successHandler] with parsed data.
     * The [failureHandler] will be called in failure case.
     * @param json Parsed JSONObject as response body.
     */
    override fun onResponse(json: JSONObject) {
        try {
            // A missing or non-object "progress" (the back end's [] when it knows none) passes the items on unchanged.
            if (json.has("progress") && json.get("progress") is JSONObject) {
                val rootProgress = json.getJSONObject("progress")
                // An empty progress object has no names.
                rootProgress.names()?.let { progressIds ->
                    for (index in 0 until progressIds.length()) {
                        val id = progressIds.getString(index)
                        // getString on a nested object returns its JSON text, which is then parsed
                        // as a Progress.
                        val progressString = rootProgress.getString(id)
                        // Example: key "12" updates the first item whose idCast is "12"; keys with
                        // no matching item are skipped.
                        for (item in items) {
                            if (item.idCast == id) {
                                item.progress = Gson().fromJson(progressString, Progress::class.java)
                                break
                            }
                        }
                    }
                }
                // The same items list is passed on, updated in place, including items without a
                // match and when progress is empty.
                successHandler.invoke(items)
            } else {
                successHandler.invoke(items)
            }
        } catch (jsonException: JSONException) {
            // The stack trace is printed before failureHandler is called.
            jsonException.printStackTrace()
            failureHandler.invoke(jsonException)
        }
    }
}
