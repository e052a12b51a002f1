package listeners

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Error listener of a repository request: logs the error and hands it to the failure handler.
 */
class CookieErrorListener(private val failureHandler: (Throwable) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d("LectureRepository", "Error while getting report types : ${error.localizedMessage}")
        failureHandler(error)
    }
}
