/*
 * Fetches a lecture's notes over HTTP, hands them to the repository for saving, then invokes a
 * completion callback. run builds the notes URL, calls fetchNotes on the IO dispatcher, parses a
 * successful body with JSONObject and Gson, and switches to the main dispatcher for the callback.
 * fetchNotes turns the HTTP status into an ApiResult, posting EventBus events for 401 and 593.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.Note as LectureNote
import apiresponses.UnauthorizedEvent
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Locale
import api.urls.ApiUrls.getLatestApiUrl

class LectureNotesLoader(
    private val lectureUid: String,
    private val repository: LectureRepository,
    private val completionHandler: () -> Unit
) {
    suspend fun run() {
        val application = SelvivoApplication.getInstance()
        val endpoint = String.format(Locale.US, "lectures/%s/notes", lectureUid)

        val url = getLatestApiUrl(application, endpoint)

        // Network request on the IO dispatcher; the completion handler runs on the main thread.
        val result = withContext(Dispatchers.IO) {
            fetchNotes(url)
        }

        // Only exactly 200 is parsed: a 204 still arrives as Success from fetchNotes but is
        // skipped, like any Failure.
        if (result is ApiResult.Success && result.code == 200 && result.body != null) {
            try {
                val rootJSONObject = JSONObject(result.body)

                // A body without a notes key saves nothing and raises no error.
                if (rootJSONObject.has("notes")) {
                    val parsedNotes = Gson().fromJson<List<LectureNote>>(
                        rootJSONObject.get("notes").toString(),
                        LectureNotesListToken().type
                    )

                    repository.saveLectureItemsWithRealm(parsedNotes, lectureUid)
                }

            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "Can not parse the JSON response.", e)
            } catch (e: Exception) {
                // Any other exception, such as a JSONException from the JSONObject constructor, is
                // logged here so the callback still runs.
                Log.e(TAG, "Can not execute the service API call. " + e.message, e)
            }
        }

        // Runs whether or not notes were saved, so the callback carries no success signal.
        withContext(Dispatchers.Main) {
            completionHandler()
        }
    }

    private suspend fun fetchNotes(url: String): ApiResult<String> {
        val apiClient = repository.apiClient
        return try {
            val response = apiClient.httpClient.get(url) {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                apiClient.cookieStore.applyCookies(this)
            }
            val statusCode = response.status.value
            // Groups codes by first digit: 404 / 100 gives 4, while a 1xx code gives 1 and falls
            // to the else branch with code -1.
            val statusFamily = statusCode / 100
            when {
                // Checked before the family tests, since 593 would otherwise match the 5xx branch
                // and post no event.
                statusCode == 401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    ApiResult.Failure(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), statusCode)
                }
                statusCode == 593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    ApiResult.Failure(response.bodyAsText(), Exception("Maintenance: HTTP 593"), statusCode)
                }
                statusFamily == 2 -> ApiResult.Success(statusCode, response.body<String>())
                statusFamily == 3 || statusFamily == 4 || statusFamily == 5 ->
                    response.bodyAsText().let { body -> ApiResult.Failure(body, Exception(body), statusCode) }
                else -> ApiResult.Failure(null, Exception("Unknown error"), -1)
            }
        } catch (e: Exception) {
            // Request exceptions become a result via the client instead of propagating to run.
            apiClient.errorResult<String>(e)
        }
    }

    companion object {
        private val TAG = "LectureRepository"
    }
}
