/*
 * Performs a GET request for a download URL through the repository's API client and maps the HTTP
 * status onto an ApiResult. A 401 or a 593 response also posts an event on the default EventBus
 * before a Failure is returned. A 2xx response returns its body as a String. Other statuses from
 * 300 to 599 carry the body as both the error text and the exception message. Exceptions thrown
 * during the request go to the client's handleException.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import org.greenrobot.eventbus.EventBus
import apiresponses.UnauthorizedEvent
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

// ===== Internal Helper Functions =====

/** Fetches the text body behind a download URL, wrapped in an [ApiResult] */
private suspend fun LectureRepository.fetchDownloadResult(downloadUrl: String) =
    this@fetchDownloadResult.apiClient.let { api ->
        try {
            val client = api.httpClient
            val httpResponse = client.get(downloadUrl) {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                // Cookies from the client's cookie store are attached to this request, so the call
                // depends on whatever session that store holds.
                api.cookieStore.applyCookies(this)
            }

            val status = httpResponse.status
            when {
                // The 401 and 593 branches must stay before the 300..599 branch, which also
                // matches both codes and would skip posting the event.
                status == HttpStatusCode.Unauthorized -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(errorBody, Exception("Client Unauthorized: HTTP ${status.value}"), status.value)
                }
                status.value == 593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(errorBody, Exception("Maintenance: HTTP ${status.value}"), status.value)
                }
                status.value in 200..299 -> {
                    val body = httpResponse.body<String>()
                    ApiResult.Success(status.value, body)
                }
                // Any remaining code here, such as 404, becomes a Failure using the body text as
                // its message. Codes outside 200..599 fall to the else branch with code -1.
                status.value in 300..599 -> {
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(errorBody, Exception(errorBody), status.value)
                }
                else -> ApiResult.Failure(null, Exception("Unknown error"), -1)
            }
        } catch (e: Exception) {
            api.handleException(e)
        }
    }
