package de.selvivo.android.app.core.repository.lecture

import com.android.volley.Response
import org.json.JSONException

/**
 * Listener for transcript response.
 *
 * @param successHandler Handler that is called in response
 * success with the parsed transcript.
 * @param failureHandler Handler called in case of error with [Exception].
 */
class TranscriptResponseListener(
    private val successHandler: (List<transcript.TranscriptItem>) -> Unit,
    private val repository: LectureRepository,
    private val failureHandler: (Exception) -> Unit
) : Response.Listener<String> {
    /**
     * Called when a response is received.
     */
    override fun onResponse(transcript: String) {
        try {
            // successHandler runs only if parse returns normally; a JSONException from the parser
            // or the handler goes to failureHandler.
            successHandler.invoke(repository.transcriptParser.parse(transcript))
        } catch (e: JSONException) {
            failureHandler.invoke(e)
        }
    }
}
