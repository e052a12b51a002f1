/*
 * Sends a GET request carrying the stored cookies and turns the HTTP response into an
 * ApiResult<String>. A 401 posts an UnauthorizedEvent on the default EventBus, and a 593 posts an
 * EmptyHolder there; both return a Failure holding the body text. A 2xx returns Success with the
 * body as a String, and any other code from 300 to 599 becomes a Failure whose exception message
 * is the body. An exception while sending or reading goes to the client's handleException.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity.EmptyHolder
import org.greenrobot.eventbus.EventBus
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Exceptions thrown inside this function do not escape it, because every catch returns
 * handleException's result.
 */
suspend fun LectureRepository.lectureQuestionsResult(url: String): ApiResult<String> {
    val client = apiClient

    try {
        val httpClient = client.httpClient
        val request =
            HttpRequestBuilder().apply {
                url(url)

                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)

                // attach the stored cookies to the request
                val cookieStore = client.cookieStore
                cookieStore.applyCookies(this)
            }

        val response =
            try {
                request.method = HttpMethod.Get
                HttpStatement(request, httpClient).execute()
            } catch (exception: Exception) {
                return client.handleException(exception)
            }

        try {
            if (response.status.value == 401) {
                EventBus.getDefault().post(UnauthorizedEvent())
                return ApiResult.Failure(
                    response.bodyAsText(),
                    Exception("Client Unauthorized: HTTP 401"),
                    response.status.value,
                )
            }

            // A 593 also falls in 300..<600, so this check must run before the range checks, or
            // the maintenance event would never be posted.
            if (response.status.value == 593) {
                EventBus.getDefault().post(EmptyHolder())
                return ApiResult.Failure(
                    response.bodyAsText(),
                    Exception("Maintenance: HTTP 593"),
                    response.status.value,
                )
            }

            if (response.status.value in (200..<300)) {
                return ApiResult.Success(response.status.value, response.body<String>())
            } else if (response.status.value in (300..<600)) {
                return response.bodyAsText().let {
                    ApiResult.Failure(
                        it,
                        Exception(it),
                        response.status.value,
                    )
                }
            }
        } catch (exception: Exception) {
            return client.handleException(exception)
        }
    } catch (exception: Exception) {
        return client.handleException(exception)
    }

    // Reached only for codes outside 200..599, such as 100 or 600, because every code in that
    // range has already returned.
    return ApiResult.Failure(
        body = null,
        exception = Exception("Unknown error"),
        code = -1,
    )
}
