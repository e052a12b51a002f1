package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.app.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.google.gson.JsonObject

/**
 * Coroutine block that sends the lecture verification request off the main thread
 * and passes the verified lectures to [successHandler] on the main thread.
 *
 * @property repository [LectureRepository] that executes the request.
 * @property url Request url.
 * @property jsonObject Request body.
 * @property successHandler Handler called with the verified lectures.
 */
internal class VerifyLecturesBlock(
    private val repository: LectureRepository,
    private val url: String,
    private val jsonObject: JsonObject,
    private val successHandler: (Map<String, Boolean>) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The request runs on the IO dispatcher so the calling thread is not blocked while it
        // waits.
        val result = withContext(Dispatchers.IO) {
            repository.verifyLecturesResult(url, jsonObject)
        }
        // Only a Success with code 200 is handled; any other result, or a body without "lectures",
        // calls no handler at all.
        if (result is ApiResult.Success<*> && result.code == 200) {
            // The body must be a String here, or the cast throws.
            val response = JSONObject(result.body as String)
            if (response.has("lectures")) {
                withContext(Dispatchers.Main) {
                    // Maps each lecture id to its verification flag.
                    val lectures = response.getJSONObject("lectures")
                    val verified = HashMap<String, Boolean>()
                    // Example: {"a":true,"b":false} becomes {a=true, b=false}; a value that is not
                    // a boolean makes getBoolean throw.
                    for (key in lectures.keys()) {
                        verified[key] = lectures.getBoolean(key)
                    }
                    successHandler(verified)
                }
            }
        }
    }
}
