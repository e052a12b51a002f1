/*
 * Posts a JSON body to the given URL through the API client's Ktor client and turns the HTTP
 * status into an ApiResponse. Stored cookies are applied to the request. Statuses 401 and 593 also
 * post events on the default EventBus. Any thrown exception is handed to the API client's
 * handleException, whose result becomes the return value.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType

internal suspend fun LectureRepository.verifyLecturesResult(
    url: String,
    jsonObject: JsonObject
): ApiResponse<String> {
    val apiClient = getApiClient()
    val requestBody = jsonObject.toString()
    return try {
        val ktorClient = apiClient.httpClient
        val response = ktorClient.post(url) {
            contentType(io.ktor.http.ContentType.Application.Json)
            accept(io.ktor.http.ContentType.Application.Json)
            setBody(requestBody)
            apiClient.cookieStore.applyCookies(this)
        }
        // 401 and 593 are matched before the ranges, so they never reach the generic 300..599
        // error branch.
        when(response.status.value) {
            401 -> {
                EventBus.getDefault().post(UnauthorizedEvent())
                ApiResponse.Error(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), 401)
            }
            593 -> {
                EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                ApiResponse.Error(response.bodyAsText(), Exception("Maintenance: HTTP 593"), 593)
            }
            in 200..299-> ApiResponse.Success(response.status.value, response.body<String>())
            in 300..599-> {
                val errorBody = response.bodyAsText()
                // The error body text serves both as the response body and as the exception
                // message.
                ApiResponse.Error(errorBody, Exception(errorBody), response.status.value)
            }
            else -> ApiResponse.Error(null, Exception("Unknown error"), -1)
        }
    }  catch (e: Exception) {
        apiClient.handleException(e)
    }
}
