/*
 * Fetches a subtitle resource from a URL with the repository's shared HTTP client and wraps the
 * outcome in an ApiResponse. A 2xx status yields the raw body channel, other handled statuses
 * yield an error carrying the body text, and thrown exceptions are turned into a response by the
 * client's handleException.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.ByteReadChannel
import org.greenrobot.eventbus.EventBus

internal suspend fun LectureRepository.lectureSubtitleResult(
    url: String
): ApiResponse<ByteReadChannel> {
    val apiClient = this.apiClient
    return try {
        val client = apiClient.httpClient
        val response = client.get(url)

        // 401 and 593 are checked before the range match below; otherwise they would fall into the
        // 300..599 branch and never be passed to EventBus's postSticky.
        if (response.status.value == 401) {
            EventBus.getDefault().postSticky(UnauthorizedEvent())
            return ApiResponse.Error(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), response.status.value)
        }

        if (response.status.value == 593) {
            EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
            return ApiResponse.Error(response.bodyAsText(), Exception("Maintenance: HTTP 593"), response.status.value)
        }

        // A 1xx status such as 100 matches neither range and is reported with code -1 instead of
        // its real status.
        when (response.status.value) {
            in 200..299 -> ApiResponse.Success(response.status.value, response.body<ByteReadChannel>())
            in 300..599 -> {
                val errorBody = response.bodyAsText()
                ApiResponse.Error(errorBody, Exception(errorBody), response.status.value)
            }
            else -> ApiResponse.Error(null, Exception("Unknown error"), -1)
        }
    } catch (e: Exception) {
        // This also covers failures from bodyAsText on the 401 and 593 paths, after their sticky
        // events were already posted.
        apiClient.handleException(e)
    }
}
