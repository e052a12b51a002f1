/*
 * Forwards each Volley error to failureHandler, then logs it; if the handler throws, the log line
 * is skipped.
 */
package api.course

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

class SpacedRepetitionErrorListener(val failureHandler: (Throwable) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        failureHandler(e)
        Log.d("f", "Error receiving Spaced repetition response : " + e.getLocalizedMessage())
    }
}
