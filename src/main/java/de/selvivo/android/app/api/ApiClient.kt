package de.selvivo.android.app.api

import android.util.Log
import apiresponses.UnauthorizedEvent
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * The app's Ktor client for the back end. Its cookies live in a [SelvivoCookieStore], so the
 * session a response opens is sent with the next requests, Ktor's and Volley's alike; JSON bodies
 * are read with Gson (`body<User>()`). A 401 answer posts [UnauthorizedEvent] and a 593 answer
 * (maintenance) posts [MaintenanceModeActivity.EmptyHolder], both sticky.
 */
class ApiClient(config: ApiConfig) {

    @Inject
    @get:JvmName("cookieStoreProperty")
    lateinit var cookieStore: SelvivoCookieStore

    @get:JvmName("httpClientProperty")
    val httpClient: HttpClient

    init {
        SelvivoApplication.getInstance().appComponent.injectApiClient(this)
        httpClient = HttpClient(OkHttp) {
            install(HttpCookies) {
                storage = cookieStore
            }
            install(ContentNegotiation) {
                gson(ContentType.Application.Json)
            }
            install(HttpTimeout) {
                requestTimeoutMillis = config.timeoutMillis
            }
            install(UserAgent) {
                agent = config.userAgent
            }
        }
    }

    /**
     * The client and the store of the session cookies, for the callers that ask for them by
     * function.
     */
    fun getHttpClient(): HttpClient = httpClient

    fun getCookieStore(): SelvivoCookieStore = cookieStore

    /**
     * Sends the request that [block] describes and reads the answer as text.
     */
    suspend fun performRequest(block: HttpRequestBuilder.() -> Unit): ApiResponse<String> =
        try {
            toResponse(httpClient.request(block))
        } catch (e: Exception) {
            handleException(e)
        }

    fun performBlockingGet(url: String): ApiResponse<String> = runBlocking {
        performRequest {
            method = HttpMethod.Get
            url(url)
        }
    }

    /**
     * Posts the JSON [body] to [url].
     */
    fun performBlockingPost(url: String, body: String): ApiResponse<String> = runBlocking {
        performRequest {
            method = HttpMethod.Post
            url(url)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
    }

    /**
     * The answer to a GET of [url] as text.
     */
    fun getString(url: String): ApiResponse<String> = performBlockingGet(url)

    /**
     * A call that threw before an answer came back: an error with no status (-1).
     */
    fun handleException(exception: Exception): ApiResponse.Error<Nothing> {
        Log.e(TAG, "Request failed", exception)
        return ApiResponse.Error(exception.message, exception, -1)
    }

    /**
     * The same, for the callers that name the result [ApiResult].
     */
    fun <T> errorResult(exception: Exception): ApiResult<T> = handleException(exception)

    private suspend fun toResponse(response: HttpResponse): ApiResponse<String> {
        val code = response.status.value
        return when (code) {
            401 -> {
                EventBus.getDefault().postSticky(UnauthorizedEvent())
                ApiResponse.Error(response.bodyAsText(), Exception("Client Unauthorized: HTTP 401"), code)
            }
            593 -> {
                EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                ApiResponse.Error(response.bodyAsText(), Exception("Maintenance: HTTP 593"), code)
            }
            in 200..299 -> ApiResponse.Success(code, response.bodyAsText())
            in 300..599 -> {
                val errorBody = response.bodyAsText()
                ApiResponse.Error(errorBody, Exception(errorBody), code)
            }
            else -> ApiResponse.Error(null, Exception("Unknown error"), -1)
        }
    }

    private companion object {
        const val TAG = "ApiClient"
    }
}
