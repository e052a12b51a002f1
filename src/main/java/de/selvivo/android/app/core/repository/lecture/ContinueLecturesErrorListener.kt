package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import io.reactivex.functions.Consumer

/**
 * Error callback for continue lectures list request.
 *
 * @property failureHandler Handler called in case of request fail with an [Exception].
 */
class ContinueLecturesErrorListener(
    private val failureHandler: (Any?) -> Unit
) : Response.ErrorListener, Consumer<Any?> {

    /**
     * Called when an error is received.
     * @param error VolleyError instance.
     */
    override fun onErrorResponse(error: VolleyError) {
        // failureHandler receives the VolleyError itself and is called before the log line.
        failureHandler.invoke(error)
        Log.d("LectureRepository", "Error while getting continue lectures list : ${error.localizedMessage}")
    }

    /**
     * Called as a result of operation.
     * @param status Operation result.
     */
    override fun accept(status: Any?) {
        // The status is passed on unchanged and may be null.
        failureHandler.invoke(status)
    }
}
