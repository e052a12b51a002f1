/*
 * Issues GET requests through the shared Volley RequestQueue for spaced-repetition trend, current
 * progress and correct-answer summaries, and for the course items of a phase. Each method builds a
 * URL, wraps the caller's success and failure handlers in response and error listeners, and
 * enqueues the request, so results arrive only through those handlers. Loading items takes two
 * requests in sequence. The items response is parsed by parseCurriculumItems, which then calls
 * fetchProgress with the parsed list. ProgressResponseListener attaches progress to those same
 * Item objects before handing them on.
 */
package api.course

import model.CourseInfo
import model.CourseProgress
import model.CourseSummary
import text.StringConcat
import app.bridge.BookmarkCallbackHandler
import app.bridge.StringJoiner
import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.gson.Gson
import apiresponses.CookieJsonObjectRequest
import app.network.ContentErrorHandler
import app.network.JsonObjectResponseListener
import app.network.ListErrorHandler
import api.urls.ApiUrls
import de.selvivo.android.app.core.repository.courseInformation.CourseAuthorsListener
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.service.ApiVersion
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class ProgressApiClient(
    private val requestQueue: RequestQueue
) : CourseDataSource {
    companion object{
        const val GET_METHOD = Request.Method.GET
    }

    override fun fetchCourse(context: Context,
                             topicId: Long,
                             successHandler: (CourseInfo) -> Unit,
                             failureHandler: (Throwable) -> Unit) {

        val basePath = "gw/spaced-repetition/trend"
        // The topic filter is added only when topicId is neither -1 nor 0. For 42 the path becomes
        // "gw/spaced-repetition/trend?topic_id=42", while -1 or 0 requests the unfiltered trend.
        val platformQuery = if (topicId != -1L && topicId != 0L) basePath + "?topic_id=" + topicId else basePath
        val apiUrl = ApiUrls.getApiRouteUrl(context, ApiVersion.getLatest(), platformQuery)
        Log.d("f", "Action get spaced repetition trend API url: $apiUrl")
        val jsonRequest = CookieJsonObjectRequest(
            GET_METHOD,
            apiUrl,
            null,
            TrendResponseListener(successHandler, failureHandler),
            SpacedRepetitionErrorListener(failureHandler)
        )
        // Caching is switched off so each call goes to the network; fetchCourseProgress leaves the
        // request's default caching setting.
        jsonRequest.setShouldCache(false)
        requestQueue.add(jsonRequest)

    }

    override fun fetchCourseProgress(
        context: Context,
        topicId: Long, successHandler: (CourseProgress) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        Log.d("f", "requesting GET spaced repetition for new charts")
        val basePath = "gw/spaced-repetition/current"
        // Same topic rule as fetchCourse: -1 and 0 leave out the topic_id parameter.
        val platformQuery = if (topicId != -1L && topicId != 0L) basePath + "?topic_id=" + topicId else basePath
        val apiUrl = ApiUrls.getApiRouteUrl(context, ApiVersion.getLatest(), platformQuery)
        Log.d("f", "API url : $apiUrl")

        val courseProgressRequest = CookieJsonObjectRequest(
            GET_METHOD,
            apiUrl,
            null,
            CourseAuthorsListener(1, successHandler as (Any?) -> Unit),
            SpacedRepetitionErrorListener(failureHandler)
        )
        requestQueue.add(courseProgressRequest)
    }

    override fun fetchCourseItems(
        context: Context,
        phase: Long,
        successHandler: (List<Item>) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        // Phase is narrowed to Int and formatted with Locale.US so the digits stay ASCII; phase 3
        // yields "courses-by-phase/3.json".
        val apiPath = ApiUrls.getLatestApiUrl(
            context,
            "courses-by-phase/%d.json".format(Locale.US, phase.toInt())
        )
        Log.d("f", "API url : $apiPath")

        // The response is not delivered directly. parseCurriculumItems may start a second request,
        // so successHandler runs only after both finish, or at once for an empty list.
        val jsonRequest = CookieJsonObjectRequest(
            GET_METHOD,
            apiPath,
            null,
            { response -> parseCurriculumItems(context, successHandler, failureHandler, response) },
            ContentErrorHandler(failureHandler, 1)
        )
        requestQueue.add(jsonRequest)

    }

    override fun fetchCourseSummary(context: Context, phase: Long,
                                    successHandler: (CourseSummary) -> Unit,
                                    failureHandler: (Throwable) -> Unit) {
        val basePath = "gw/spaced-repetition/correct-answers"
        // Here phase is sent as topic_id, under the same rule that -1 and 0 omit the parameter.
        val url = if (phase != -1L && phase != 0L) {
            basePath + "?topic_id=" + phase
        }
        else basePath

        val apiUrl = ApiUrls.getApiRouteUrl(context, ApiVersion.getLatest(), url)

        Log.d("f", "Action get spaced repetition correct answers API url: $apiUrl")
        val jsonRequest = CookieJsonObjectRequest(
            GET_METHOD, apiUrl, null,
            JsonObjectResponseListener(successHandler as (Any) -> Unit, failureHandler, 1), ListErrorHandler(failureHandler, 1)
        )
        jsonRequest.setShouldCache(false)
        requestQueue.add(jsonRequest)

    }



    private fun parseCurriculumItems(context: Context,
                                     successHandler: (List<Item>) -> Unit,
                                     failureHandler: (Throwable) -> Unit,
                                     response: JSONObject) {
        try {
            val jsonArray = response.getJSONArray("items")
            // Gson needs ItemListTypeToken to know the element type at runtime. Only the
            // JSONException from getJSONArray is caught below, so a JsonSyntaxException from Gson
            // propagates out of this method.
            val items = Gson().fromJson<List<Item>>(jsonArray.toString(), ItemListTypeToken().type)

            // With a null or empty list, no progress request is made and the empty list is
            // handed on.
            if (items != null && items.isNotEmpty()) {
                // The same Item objects are passed on, and ProgressResponseListener sets progress
                // on them before calling successHandler.
                fetchProgress(context, items, successHandler, failureHandler)
            } else {
                successHandler(emptyList())
            }
            Log.d("f", "Success getting curriculum content.")
        } catch (e: JSONException) {
            // A missing "items" array is logged and handed to failureHandler.
            Log.e("f", e.localizedMessage, e)
            failureHandler(e)
        }

    }

    private fun fetchProgress(context: Context,
                              items: List<Item>,
                              successHandler: (List<Item>) -> Unit,
                              failureHandler: (Throwable) -> Unit) {
        Log.d("f", "Action get progress for lectures and courses without Saving to database")
        var query = "courses?"
        // Each item's id is appended in list order after "&courses[]=". Items with ids 7 and 9
        // give "courses?&courses[]=7&courses[]=9".
        for (item in items) {
            query = StringConcat.concat(query, "&courses[]=", item.getIdCast())
        }
        val courseQuery = ApiUrls.getTrinityProgressUrl(context, query)
        // "&en_sr=1" is appended after the progress URL built from the courses query.
        val urlQuery = StringJoiner.concat(courseQuery, "&en_sr=1")

        Log.d("f", "API url : $urlQuery")
        val jsonRequest = CookieJsonObjectRequest(
            GET_METHOD,
            urlQuery,
            null,
            ProgressResponseListener(items, successHandler, failureHandler),
            BookmarkCallbackHandler(failureHandler)
        )
        requestQueue.add(jsonRequest)
    }

    /**
     * A TypeToken subclass keeps the generic argument List<Item> available at runtime, so Gson can
     * build Item elements.
     */
    class ItemListTypeToken : TypeToken<List<Item>>()
}
