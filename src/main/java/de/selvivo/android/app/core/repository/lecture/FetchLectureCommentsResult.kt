/*
 * Sends an authenticated JSON GET for a lecture-comments URL and turns the HTTP status into an
 * ApiResult<String>. Statuses 401 and 593 also post an event on the default EventBus before they
 * fail.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import apiresponses.UnauthorizedEvent
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.greenrobot.eventbus.EventBus

/**
 * Never throws on ordinary failures: any Exception, including one raised while reading the body,
 * is turned into a result by apiClient.errorResult.
 */
internal suspend fun LectureRepository.fetchLectureCommentsResult(url: String): ApiResult<String> {
    val apiClient: ApiClient = this.apiClient
    return try {
        apiClient.httpClient.get {
            url(url)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // Adds the stored session cookies to the request, so the server sees the same session
            // as other ApiClient calls.
            apiClient.cookieStore.applyCookies(this)
        }.let { response ->
            when {
                // Order matters: 401 and 593 must be tested before the 300..599 range, or they
                // would become plain failures and post no event.
                response.status.value == 401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    ApiResult.Failure<String>(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), 401)
                }
                response.status.value == 593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    ApiResult.Failure<String>(response.bodyAsText(), Exception("Maintenance: HTTP 593"), 593)
                }
                // The whole body is read as a String. Any 2xx counts as success, including 204,
                // and the real code is passed on so callers can tell them apart.
                response.status.value in 200..299 -> {
                    ApiResult.Success<String>(response.status.value, response.body())
                }
                // For 400, the error text is the response body itself, so it shows up both as the
                // failure body and as the exception message.
                response.status.value in 300..599 -> {
                    val bodyText = response.bodyAsText()
                    ApiResult.Failure<String>(bodyText, Exception(bodyText), response.status.value)
                }
                else -> {
                    // Reached only for statuses outside 200..599, such as 1xx. The body is not
                    // read and the code is set to -1.
                    ApiResult.Failure<String>(null, Exception("Unknown error"), -1)
                }
            }
        }
    } catch(ex: Exception) {
        return apiClient.errorResult<String>(ex)
    }
}
