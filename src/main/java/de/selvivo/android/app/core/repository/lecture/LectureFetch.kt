/*
 * Runs a lecture GET on the IO dispatcher and turns the HTTP outcome into an ApiResponse. Status
 * 401 posts a sticky UnauthorizedEvent, and 593 posts a sticky maintenance holder; both return an
 * Error that carries the body text. A 2xx status decodes the body as Lecture, and other statuses
 * from 300 to 599 return an Error with the body text.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.Lecture
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Fetches lecture HTTP response without applying Realm persistence transformations.
 *
 * @param url Endpoint URL for getting lecture by uid.
 * @return API response holding the decoded [Lecture] on success.
 */
internal suspend fun LectureRepository.fetchLectureResult(
    url: String
): ApiResponse<Lecture> = withContext(Dispatchers.IO) {
    // Any exception, including a failure to decode the body as Lecture, becomes
    // apiClient.handleException instead of propagating to the caller.
    try {
        val httpClient = apiClient.httpClient
        val request = HttpRequestBuilder().apply {
            url(url)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // Stored cookies go onto the builder before it is executed.
            apiClient.cookieStore.applyCookies(this)
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, httpClient).execute()
        when {
            // The 401 and 593 checks come before the range match, so those codes never reach the
            // generic 300–599 branch or skip their events.
            response.status.value == 401 -> {
                EventBus.getDefault().postSticky(UnauthorizedEvent())
                val code = response.status.value
                ApiResponse.Error(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), code)
            }
            // 593 signals server maintenance
            response.status.value == 593 -> {
                // A sticky post stays in place for subscribers that register later.
                EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                val code = response.status.value
                ApiResponse.Error(response.bodyAsText(), Exception("Maintenance: HTTP 593"), code)
            }
            else -> {
                val code = response.status.value
                // For example, 204 gives Success with the decoded body, 404 gives Error with code
                // 404, and 100 gives Error with code -1.
                when (code) {
                    in 200 until 300 -> ApiResponse.Success(code, response.body<Lecture>())
                    in 300 until 600 -> {
                        val body = response.bodyAsText()
                        ApiResponse.Error(body, Exception(body), code)
                    }
                    else -> ApiResponse.Error(null, Exception("Unknown error"), -1)
                }
            }
        }
    } catch (ex: Exception) {
        apiClient.handleException(ex)
    }
}
