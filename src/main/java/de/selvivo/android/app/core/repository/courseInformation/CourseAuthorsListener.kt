/*
 * Parses a successful Volley JSON response and passes the result to a success callback, with kind
 * choosing the shape. Kind 0 reads the "items" array as a list of CourseAuthor, and any other kind
 * reads the whole body as a CourseProgress. There is no failure callback here, so in kind 0 a body
 * without "items", or one that throws a JSONException, reaches no handler; the exception is only
 * printed.
 */
package de.selvivo.android.app.core.repository.courseInformation

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.model.CourseAuthor
import model.CourseProgress
import org.json.JSONException
import org.json.JSONObject

class CourseAuthorsListener(
    val kind: Int,
    val successHandler: (Any?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        when(kind) {
            0 -> {
                try {
                    response as JSONObject
                    if (response.has("items")) {
                        val courseAuthors: List<CourseAuthor> = Gson().fromJson(
                            response.get("items").toString(),
                            CourseAuthorsTypeToken().type
                        )
                        successHandler(courseAuthors)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else -> {
                response as JSONObject
                successHandler(Gson().fromJson(response.toString(), CourseProgress::class.java))
                Log.d("f", "Successfully received Spaced repetition response : $response")
            }
        }
    }

}
