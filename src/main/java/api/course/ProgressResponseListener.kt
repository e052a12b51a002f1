/*
 * Receives the progress response for a list of course items and attaches progress to the matching
 * items in place. It then passes the same list to successHandler. A JSONException or
 * JsonSyntaxException goes to failureHandler instead.
 */
package api.course

import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Progress
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class ProgressResponseListener(val items: List<Item>,
                               val successHandler: (List<Item>) -> Unit,
                               val failureHandler: (Throwable) -> Unit) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {


        try {
            // If "progress" is missing or is not an object (the back end's [] when it knows none),
            // the items are passed on unchanged.
            if (response.has("progress") && response.get("progress") is JSONObject) {
                val progress = response.getJSONObject("progress")
                val names = progress.names()
                val length = names?.length() ?: 0
                for (i in 0 until length) {
                    // Each key of the "progress" object is compared with every item's getIdCast().
                    // Only the first item with an equal id gets the parsed Progress, and keys that
                    // match no item are skipped.
                    val key = names.getString(i)
                    // getString returns the value's JSON text, which Gson then parses into
                    // Progress.
                    val value = progress.getString(key)
                    for (item in items) {
                        if (item.getIdCast() == key) {
                            item.setProgress(Gson().fromJson(value, Progress::class.java))
                            break
                        }
                    }
                }
                successHandler(items)
            } else {
                successHandler(items)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            failureHandler(e)
        } catch (e: JsonSyntaxException) {
            failureHandler(e)
        }
    }


}
