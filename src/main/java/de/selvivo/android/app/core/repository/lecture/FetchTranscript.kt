/*
 * Loads a lecture's transcript, serving it from cache when offline, and otherwise fetching it over
 * Volley. Parsed items go to successHandler and errors to failureHandler. In async mode the
 * request is queued, its listeners handle the outcome, and the queued request is returned. In sync
 * mode a second request bound to a RequestFuture is queued and awaited on the IO dispatcher. Every
 * other path returns Unit.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import de.selvivo.android.SelvivoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import transcript.TranscriptItem
import java.util.concurrent.ExecutionException

internal suspend fun LectureRepository.fetchTranscript(
    scope: CoroutineScope,
    url: String,
    executeAsync: Boolean,
    successHandler: (List<TranscriptItem>) -> Unit,
    failureHandler: (Throwable) -> Unit,
    lectureId: String,
    language: String,
): Any {
    // Offline, the network is skipped entirely and the same handlers are passed to the cache
    // lookup, so callers get identical callbacks.
    if (!SelvivoApplication
            .getInstance().isNetworkAvailable
    ) {
        getTranscriptCache(lectureId, language, successHandler, failureHandler)
        return Unit
    }

    Log.d("LectureRepository", "Getting transcript from url : $url")
    val listener: Response.Listener<String> =
        TranscriptResponseListener(successHandler, this, failureHandler)
    val errorListener: Response.ErrorListener = TranscriptErrorListener(
        scope, this, lectureId, language, successHandler, failureHandler
    )
    val request: Request<String> = StringRequest(
        Request.Method.GET,
        url,
        listener,
        errorListener
    )
    if (executeAsync) {
        return requestQueue.add(request)
    }
    val future: RequestFuture<String> = RequestFuture.newFuture()
    // failureHandler runs before the future is failed, so the ExecutionException catch below only
    // has to return.
    val syncErrorListener: Response.ErrorListener = Response.ErrorListener { e ->
        failureHandler(e)
        future.onErrorResponse(e)
    }
    val futureRequest: Request<String> = StringRequest(Request.Method.GET, url, future, syncErrorListener)
    requestQueue.add(futureRequest)

    // Block on the request future off the calling thread
    val response = try {
        withContext(Dispatchers.IO) {
            future.get()
        }
    } catch (executionException: ExecutionException) {
        return Unit
    }
    // Only JSONException is reported here; any other parse exception propagates to the caller.
    try {
        successHandler(transcriptParser.parse(response))
    } catch (jsonException: JSONException) {
        failureHandler(jsonException)
    }
    return Unit;
}
