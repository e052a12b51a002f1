/*
 * Fetches course data from the server over two clients. onResultChanged queues a Volley GET for a
 * course's authors, and its outcome reaches the callbacks through CourseAuthorsListener.
 * loadCourseInformation posts the topic and user type with the Ktor client of ApiClient and
 * suspends until it can map the reply to a ResponseStatusCode. That method first turns the HTTP
 * response into an ApiResult and then reads that result; 401 and 593 also post an EventBus event
 * so other listeners can react.
 */
package de.selvivo.android.app.core.repository.courseInformation

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.JsonObject
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.service.response.ResponseStatusCode
import api.urls.ApiUrls
import apiresponses.CookieJsonObjectRequest
import apiresponses.UnauthorizedEvent
import org.greenrobot.eventbus.EventBus
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.net.HttpURLConnection
import java.util.Locale
import org.json.JSONObject

class CourseInformationRepository(
    private val context: Context,
    private val requestQueue: RequestQueue,
    private val client: ApiClient
) : CourseInformationSource {

    override fun onResultChanged(
        successHandler: (Any?) -> Unit,
        failureHandler: (Any) -> Unit,
        courseId: Int
    ) {
        Log.d("ApiService", "Action get course author information")
        // Builds the per-course path; for example, courseId 42 gives "authors-by-courses/42.json",
        // which ApiUrls then turns into the full address.
        val subService = String.format(
            Locale.US,
            "authors-by-courses/%s.json",
            courseId
        )
        var requestURI = ApiUrls.getLatestApiUrl(context, subService)
        Log.d("ApiService", "API url : $requestURI")

        val request =
            CookieJsonObjectRequest(
                Request.Method.GET,
                requestURI,
                null,
                CourseAuthorsListener(0, successHandler),
                 Response.ErrorListener {
                    failureHandler(it)
                }
            )

        // The request runs asynchronously on Volley's queue, so this method returns before either
        // handler is called.
        requestQueue.add(request)
    }

    /**
     * Posts the topic and the user type to the server.
     *
     * @return CONTENT_ACCESSIBLE if the server answered with the status "OK",
     * SERVER_INTERNAL_ERROR on HTTP 500 and NO_CONTENT_ACCESSIBLE otherwise.
     */
    override suspend fun loadCourseInformation(
        topicId: Int?,
        userTypeId: Int?
    ): ResponseStatusCode {
        var result = ResponseStatusCode.NO_CONTENT_ACCESSIBLE

        val url = ApiUrls.getLatestApiUrl(context, "user-med-topic.json")

        val params = JsonObject().apply {
            // Null or non-positive ids are left out; for example, topicId 5 with userTypeId null
            // sends {"topic_id":5}, and two nulls send {}.
            if ((topicId ?: 0) > 0) addProperty("topic_id", topicId)
            if ((userTypeId ?: 0) > 0) addProperty("user_type_id", userTypeId)
        }

        val body = params.toString()

        val apiResult = try {
            val response = client.getHttpClient().post(url) {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                setBody(body)
                // Passes the request builder to the client's cookie store before sending.
                client.cookieStore.applyCookies(this)
            }

            // Branch order matters: 401 and 593 are matched before the 300..599 range would take
            // them, and statuses below 200 or above 599 become a failure with code -1.
            when (response.status.value) {
                HttpStatusCode.Unauthorized.value -> {
                    ApiResult.Failure(
                        response.bodyAsText(),
                        Exception("Client Unauthorized: HTTP ${HttpStatusCode.Unauthorized.value}"),
                        response.status.value
                    )
                }
                // The code treats 593 as maintenance: it reports a failure, and the maintenance
                // event is posted below.
                593 -> {
                    ApiResult.Failure(
                        response.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),
                        response.status.value
                    )
                }
                in 200..299 -> {
                    ApiResult.Success(
                        response.status.value,
                        response.body<String>()
                    )
                }
                in 300..599 -> {
                    val text = response.bodyAsText()
                    ApiResult.Failure(
                        text,
                        Exception(text),
                        response.status.value
                    )
                }
                else -> {
                    ApiResult.Failure(
                        null,
                        Exception("Unknown error"),
                        -1
                    )
                }
            }
        } catch(e: Exception) {
            // Any exception from sending or reading is handed to ApiClient, and the ApiResult it
            // returns takes the place of a response.
            client.handleException(e)
        }


        when {
            // Only exactly 200 is read. Another 2xx such as 204 is a Success that falls to the
            // else branch, where its null failure code matches no case, so the method returns
            // NO_CONTENT_ACCESSIBLE.
            apiResult is ApiResult.Success && apiResult.code == HttpURLConnection.HTTP_OK -> {
                return try {

                    // A body that is not a JSON object, or a "status" that is not a string, throws
                    // and is caught below as NO_CONTENT_ACCESSIBLE.
                    val result = JSONObject(apiResult.data as String)
                    if (result.has("status")) {
                        val contentAccessIndicator: String =
                            result.get("status")
                                    as String
                        if (contentAccessIndicator == "OK") {
                            ResponseStatusCode.CONTENT_ACCESSIBLE
                        } else {
                            ResponseStatusCode.NO_CONTENT_ACCESSIBLE
                        }
                    } else {
                        ResponseStatusCode.NO_CONTENT_ACCESSIBLE
                    }
                } catch (ex: Exception) {
                    Log.e("CourseInformationRepository", "Can not parse the result." , ex)
                    ResponseStatusCode.NO_CONTENT_ACCESSIBLE
                }
            }
            else -> {
                val code = (apiResult as? ApiResult.Failure)?.code
                when(code) {
                    HttpStatusCode.Unauthorized.value -> {
                        // After posting their event, 401 and 593 fall through to return the
                        // default NO_CONTENT_ACCESSIBLE.
                        EventBus.getDefault().post(UnauthorizedEvent())
                    }
                    593 -> {
                        EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    }
                    HttpStatusCode.InternalServerError.value -> {
                        Log.e("CourseInformationRepository", "Internal server error while requesting the add course for testing service." )
                        return ResponseStatusCode.SERVER_INTERNAL_ERROR
                    }
                    HttpStatusCode.Forbidden.value, HttpStatusCode.NotFound.value -> {
                        return ResponseStatusCode.NO_CONTENT_ACCESSIBLE
                    }
                }
            }
        }

        return result
    }
}
