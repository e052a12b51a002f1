/*
 * Fetches quiz exams and questions and saves answers over HTTP, with two transports. loadExam,
 * loadQuestions and sendQuizResult queue Volley requests, and listener objects deliver their
 * results. submitAnswer instead runs a ktor POST inside an AppScope coroutine and maps the status
 * code to an ApiResponse. It then parses a QuizProgressResponse and hands it back on the main
 * thread. Every call resolves a relative path through ApiUrls.getLatestApiUrl, and request bodies
 * are serialized with Gson limited to @Expose fields.
 */
package de.selvivo.android.app.core.repository.quiz

import android.content.Context
import android.util.Log
import app.data.mapping.CompositeCallback
import api.urls.ApiUrls
import apiresponses.CookieJsonObjectRequest
import apiresponses.UnauthorizedEvent
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.core.repository.billing.BillingErrorListener
import de.selvivo.android.app.core.repository.billing.BillingSuccessListener
import de.selvivo.android.app.core.repository.bookmarks.BookmarkSaver
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.AnswerSubmission
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import quizprogress.QuizProgressResponse
import scope.AppScope
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * requestQueue serves the three Volley-based calls; apiClient supplies the ktor client and cookie
 * store used only by submitAnswer.
 */
class QuizRepository(
        private val requestQueue: RequestQueue,
        private val apiClient: ApiClient
) : QuizDataSource {
    /**
     * Subclassing TypeToken keeps the generic List<Question> type at runtime, so Gson builds
     * Question objects rather than untyped maps.
     */
    class QuizQuestionListType : TypeToken<List<Question?>?>()

    override fun loadExam(
            context: Context,
            examId: Int,
            successHandler: ((Exam?) -> Unit)?,
            failureHandler: ((Throwable?) -> Unit)?
    ) {
        Log.d(TAG, "Action get quiz exam state")

        /**
         * Locale.US keeps %d as ASCII digits whatever the device locale, so examId 42 gives
         * sc/exam/state/42?type=lp.
         */
        val apiUrl = ApiUrls.getLatestApiUrl(
                context, String.format(
                Locale.US,
                "sc/exam/state/%d?type=lp",
                examId
        )
        )
        val url = apiUrl
        Log.d(TAG, "API url : $url")
        /**
         * Success and error handling are both delegated to the billing listeners, each given the
         * cast handlers and the value 1.
         */
        val request = CookieJsonObjectRequest(
                GET_METHOD,
                url,
                null,
                BillingSuccessListener(successHandler as (Any?) -> Unit, failureHandler as (Any) -> Unit, 1),
                BillingErrorListener(1, failureHandler as (Any) -> Unit)
        )
        /**
         * Volley runs the request asynchronously, so this method returns before any handler is
         * called.
         */
        requestQueue.add(request)
    }

    /**
     * Intention: get exam questions
     *
     * @param context activity context
     * @param examId  exam id
     */
    override fun loadQuestions(
            context: Context,
            examId: Int,
            successHandler: (List<Question>?) -> Unit,
            failureHandler: (Throwable?) -> Unit
    ) {
        Log.d(TAG, "Action get quiz exam questions")


        val apiUrl = ApiUrls.getLatestApiUrl(
                context, String.format(
                Locale.US,
                "sc/exam/questions/%d?type=lp",
                examId
        )
        )
        Log.d(TAG, "API url : $apiUrl")
        // On success, QuestionsResponseListener stores the questions in Realm before calling
        // successHandler; transport errors reach failureHandler through CompositeCallback.
        requestQueue.add(
                CookieJsonObjectRequest(
                        GET_METHOD,
                        apiUrl,
                        null,
                        QuestionsResponseListener(this, successHandler, failureHandler),
                        CompositeCallback(failureHandler)
                )
        )
    }

    /**
     * Intention:
     * - send the answers of a full question to be saved in backend
     */
    override fun submitAnswer(
        postData: AnswerSubmission,
        completionHandler: (QuizProgressResponse?) -> Unit
    ) {
        // launch returns at once; the caller learns the outcome only through completionHandler.
        AppScope.launch {
            var answerItem: QuizProgressResponse? = null
            // Only @Expose-annotated fields of the submission are written to the body.
            val postBodyString: String = GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }.create().toJson(postData)
            // Exam submissions post to a course-specific path built from courseNormalizedTitle;
            // all others share one generic endpoint.
            val apiEndpoint = when {
                postData.isExam ->
                    ApiUrls.format("exam/%s/save-answers.json", postData.courseNormalizedTitle)

                else ->
                    "questions/save-answers.json"
            }
            // The network work runs on the IO dispatcher, and the ApiResponse this block returns
            // becomes result in the let below.
            withContext(Dispatchers.IO) {
                val apiClient = this@QuizRepository.apiClient
                val apiUrl: String = ApiUrls.getLatestApiUrl(
                    SelvivoApplication.getInstance(),
                    apiEndpoint
                )
                try {
                    val client: HttpClient = apiClient.httpClient

                    // The request is built by hand so that stored session cookies can be applied
                    // to this builder before it executes as a JSON POST.
                    val response: HttpResponse =
                        HttpStatement(
                            HttpRequestBuilder().apply {
                                url(apiUrl)
                                contentType(ContentType.Application.Json)
                                accept(ContentType.Application.Json)

                                // Setup request body
                                setBody(postBodyString)

                                // Slap a nice cookie on it
                                apiClient.cookieStore.applyCookies(this)

                                method = HttpMethod.Post
                            },
                            client
                        )
                            .execute()

                    // when takes the first matching branch, so 401 and 593 must stay above the
                    // 300..599 range that also contains them. For example, 404 falls to the
                    // generic error with its body as the message, while 101 or 600 yields an error
                    // with code -1.
                    return@withContext when (response.status.value) {
                        in 200..299 -> {
                            // Connection success
                            val rawResponse = response.body<String>()
                            ApiResponse.Success(response.status.value, rawResponse)
                        }
                        // Before returning the error, the 401 branch broadcasts UnauthorizedEvent
                        // on the default EventBus.
                        401 -> {
                            // Client is unauthorized
                            EventBus.getDefault().post(UnauthorizedEvent())

                            ApiResponse.Error(
                                response.bodyAsText(),
                                Exception("Client Unauthorized: HTTP 401"),
                                response.status.value
                            )
                        }
                        // Status 593 broadcasts a maintenance event, then returns an error like
                        // the 401 case.
                        593 -> {
                            // Maintenance
                            EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())

                            ApiResponse.Error(
                                response.bodyAsText(),
                                Exception("Maintenance: HTTP 593"),
                                response.status.value
                            )
                        }
                        in 300..599 -> {
                            // Other error
                            val errorBody = response.bodyAsText()

                            ApiResponse.Error(
                                errorBody,
                                Exception(errorBody),
                                response.status.value
                            )
                        }
                        else -> {
                            ApiResponse.Error(
                                null,
                                Exception("Unknown error"),
                                -1
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from executing the request or reading the body is converted to
                    // an ApiResponse by apiClient.handleException.
                    return@withContext apiClient.handleException(e)
                }
            }.let { result ->
                answerItem = when {
                    // Only exactly 200 is parsed; another 2xx such as 201, like every error,
                    // leaves answerItem null.
                    result is ApiResponse.Success<*> && result.code == 200 -> {
                        (result.data as String).let { responseBody ->
                            when {
                                // Any occurrence of [] in the body, e.g. {"answers":[]}, selects
                                // an @Expose-only Gson that skips unannotated fields; otherwise
                                // plain Gson maps every field.
                                responseBody.contains("[]") ->
                                    GsonBuilder().apply {
                                        excludeFieldsWithoutExposeAnnotation()
                                    }.create()

                                else ->
                                    Gson()
                            }.fromJson(
                                responseBody,
                                QuizProgressResponse::class.java
                            ) as QuizProgressResponse?
                        }
                    }
                    else -> {
                        null
                    }
                }

                // completionHandler is called once per submission, on the main thread, with null
                // for any failure or non-200 status.
                withContext(Dispatchers.Main) {
                    completionHandler(answerItem)
                }
            }
        }
    }

    override fun sendQuizResult(
            context: Context,
            examId: Int,
            answers: AnswerSubmission,
            successHandler: ((String?) -> Unit)?,
            failureHandler: ((Throwable?) -> Unit)?
    ) {
        // examId is formatted into lp/exam/{id}/save-answers.json, again with Locale.US digits.
        val apiUrl = ApiUrls.getLatestApiUrl(
                context, String.format(
                Locale.US,
                "lp/exam/%d/save-answers.json",
                examId
        )
        )
        // The submission is serialized with only @Expose fields and then reparsed into a
        // JSONObject, because the Volley request takes a JSONObject body. The JSONObject
        // constructor throws JSONException if the text is not a JSON object.
        val gson = GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }.create()
        val jsonString = gson.toJson(answers)
        val requestBody = JSONObject(jsonString)
        Log.d(
                TAG,
                "Action save final exam answers: $apiUrl, body: $requestBody"
        )
        // successHandler must be non-null, since !! throws NullPointerException otherwise; errors
        // reach failureHandler through BookmarkSaver.
        val request = CookieJsonObjectRequest(
                POST_METHOD,
                apiUrl,
                requestBody,
                FinalExamAnswersListener(successHandler!!) as Response.Listener<JSONObject>,
                BookmarkSaver(failureHandler)
        )
        requestQueue.add(request)
    }

    /**
     * The Volley method constants are aliased so the request constructors read as GET or POST.
     */
    companion object {
        private const val TAG = "QuizRepository"
        private const val GET_METHOD = Request.Method.GET
        private const val POST_METHOD = Request.Method.POST
    }
}
