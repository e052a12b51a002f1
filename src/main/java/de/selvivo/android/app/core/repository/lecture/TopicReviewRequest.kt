/*
 * Performs one JSON GET against the given URL with the repository's API client and stored cookies,
 * and turns the HTTP status into an ApiResult. Unauthorized and maintenance statuses also post
 * sticky EventBus events for other listeners. Any thrown exception is converted by the API
 * client's errorResult.
 */
package de.selvivo.android.app.core.repository.lecture

import apiresponses.UnauthorizedEvent
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import org.greenrobot.eventbus.EventBus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

class TopicReviewRequest internal constructor (
    private val repository: LectureRepository,
    private val url: String
){
    suspend fun fetch(): ApiResult<String> {
        val api = repository.getApiClient()
        try {
            val client: HttpClient = api.getHttpClient()

            // Both the request and the accepted content types are JSON, and stored cookies are
            // added to the request before it is sent.
            val response: HttpResponse = client.get(url) {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                api.cookieStore.applyCookies(this)
            }

            // The when takes the first matching branch, so 401 and 593 must stay above the range
            // branches; otherwise they would fall into the 300 to 599 failure range and no event
            // would be posted.
            when (response.status.value) {

                401 -> {
                    EventBus.getDefault().postSticky(UnauthorizedEvent())
                    return ApiResult.Failure(response.bodyAsText(),
                        Exception("Client Unauthorized: HTTP 401"),response.status.value)
                }
                593-> {
                    EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                    return ApiResult.Failure(response.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),response.status.value)
                }

                in HttpStatusCode.OK.value until HttpStatusCode.MultipleChoices.value -> {
                    // Any 2xx status, e.g. 204, counts as success and keeps its real status code.
                    val bodyString : String = response.body()
                    return ApiResult.Success(response.status.value,bodyString)
                }

                in HttpStatusCode.MultipleChoices.value until 600 -> {
                    // For 300 to 599, e.g. 404, the response text is both the failure body and the
                    // exception message.
                    val bodyString : String = response.bodyAsText()
                    return ApiResult.Failure(bodyString,Exception(bodyString),response.status.value)
                }

                else -> {
                    // Reached only for statuses below 200 or from 600 upward; the real status is
                    // replaced by -1.
                    return ApiResult.Failure(null, Exception("Unknown error"),-1)
                }
            }
        } catch (e: Exception) {
            return api.errorResult(e)
        }
    }
}
