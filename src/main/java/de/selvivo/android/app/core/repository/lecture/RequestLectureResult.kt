/*
 * Sends a JSON GET with ktor and maps the HTTP status onto ApiResult. Cookies from apiClient's
 * store are applied to the builder before it is executed. The 401 and 593 responses also post
 * sticky EventBus events, so subscribers that register later still receive them. Any exception
 * thrown while sending or reading the body becomes apiClient.errorResult.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.greenrobot.eventbus.EventBus

internal suspend fun LectureRepository.requestLectureResult(url: String): ApiResult<String> {
    return try {
        val request = HttpRequestBuilder().apply {
            this.url(url)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }
        apiClient.cookieStore.applyCookies(request)
        request.method = HttpMethod.Get

        val response =
            HttpStatement(request, apiClient.httpClient).execute()
        val statusCode = response.status.value

        // 401 and 593 must be checked before the ranges, since both fall in 300..599. Otherwise
        // 404 yields a Failure whose body text is both the body and the exception message. Any
        // status outside 200..599, such as 100, gives code -1 with no body.
        when {
            statusCode == 401 -> {
                EventBus.getDefault().postSticky(UnauthorizedEvent())
                val errorBody = response.bodyAsText()
                ApiResult.Failure(
                    errorBody,
                    Exception("Client Unauthorized: HTTP $statusCode"),
                    statusCode
                )
            }

            statusCode == 593 -> {
                EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                val errorBody = response.bodyAsText()
                ApiResult.Failure(
                    errorBody,
                    Exception("Maintenance: HTTP $statusCode"),
                    statusCode
                )
            }

            statusCode in 200..299 -> ApiResult.Success<String>(statusCode, response.body())
            statusCode in 300..599 -> {
                val errorBody = response.bodyAsText()
                ApiResult.Failure(errorBody, Exception(errorBody), statusCode)
            }

            else -> ApiResult.Failure(null, Exception("Unknown error"), -1)
        }
    } catch (e: Exception) {
        apiClient.errorResult<String>(e)
    }
}
