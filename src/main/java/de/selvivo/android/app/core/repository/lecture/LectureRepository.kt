/*
 * Loads, caches and reports lecture data by combining three paths. Volley requests
 * (CookieJsonObjectRequest) go through requestQueue, blocking ApiClient calls run on
 * Dispatchers.IO inside AppCoroutines, and results are stored in the default Realm. Callers get
 * their results through callbacks, as detached copies taken with copyFromRealm, and most
 * coroutine-based methods deliver them on Dispatchers.Main. getLectureData starts seven requests
 * and gathers their answers through onRequestDone and the shared counters. downloadDlms polls with
 * a shared attempt counter. updateLecture throttles progress writes against lastSavedSecond, which
 * loadLectureDetails resets to 0, so a lecture should be loaded before its progress is reported.
 */
package de.selvivo.android.app.core.repository.lecture

import android.content.Context
import android.text.TextUtils
import android.util.Log
import apiresponses.CookieJsonObjectRequest
import apiresponses.UnauthorizedEvent
import auth.TokenHelper
import callbacks.LectureLoadedCallback
import callbacks.LecturesVerifiedCallback
import callbacks.TranscriptCallback
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import coroutines.AppCoroutines
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptParser
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Assignment
import de.selvivo.android.model.Comment
import de.selvivo.android.model.Course
import de.selvivo.android.model.LearningObjective
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LectureItem
import de.selvivo.android.model.Question
import de.selvivo.android.model.ResumeLecture
import de.selvivo.android.model.TopicReview
import errors.ErrorFormatter
import helpers.CourseItemsTransaction
import io.realm.Realm
import io.realm.exceptions.RealmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.CookieErrorListener
import org.json.JSONException
import org.json.JSONObject
import support.LectureCaptionsTransaction
import de.selvivo.android.model.Note
import handlers.ProgressErrorListener
import sync.SyncScheduler
import transcript.TranscriptItem
import api.urls.ApiUrls
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.CompletableFuture

class LectureRepository
    constructor(
        internal val requestQueue: RequestQueue,
        internal val transcriptParser: TranscriptParser,
        private val client: ApiClient,
    ) : LectureDataSource {
        // The request helpers beside this class reach the client in either form.
        internal fun getApiClient(): ApiClient = client

        // The JvmName is needed because a plain property getter would compile to getApiClient(),
        // the same JVM signature as the function above.
        @get:JvmName("apiClientProperty")
        internal val apiClient: ApiClient get() = client

        // The job of the latest getLectureByUID call; clearLectures cancels it and clears this
        // field.
        private var pendingFuture: CompletableFuture<Unit>? = null

        // Number of polls made so far by the running downloadDlms chain; it is shared by every
        // chain the repository starts.
        private var downloadAttempts = 0

        // downloadDlms gives up once the counter reaches this value, so one download makes at most
        // 100 status requests.
        private val maxDownloadAttempts = 100

        // Scratch value for the running total of the wrapper being counted in onRequestDone; the
        // per-load totals live in callbackCounts.
        private var callbackCount = 0

        // Identity keys are used, so two lambdas that would compare equal still count separately;
        // each getLectureData call adds its own wrapper.
        private val callbackCounts = IdentityHashMap<(Lecture?) -> Unit, Int>()

        // Number of onRequestDone calls that completes one getLectureData load; getLectureData
        // sets it to 7, one per request it starts.
        private var expectedCallbacks = 6

        // Second of playback at which updateLecture last saved progress; it is reset to 0 whenever
        // a lecture is loaded with loadLectureDetails.
        private var lastSavedSecond = 0

        override fun loadLectureDetails(
            id: String,
            successHandler: (Lecture) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            // Holds the managed lecture during the transaction and then its detached copy, which
            // is what successHandler receives.
            var lecture: Lecture?
            lastSavedSecond = 0

            val defaultInstance = Realm.getDefaultInstance()

            val storedLecture = Lecture.getLecture(defaultInstance, id)
            lecture = storedLecture
            // A lecture already in Realm is returned as a detached copy, with no network request.
            if (storedLecture != null) {
                val detachedLecture = defaultInstance.copyFromRealm(storedLecture)
                defaultInstance.close()
                successHandler(detachedLecture)
            } else {
                // Only lectures missing from Realm are fetched; the English API base is used for
                // this endpoint.
                val url = ApiUrls.getEnglishApiUrl(ApiUrls.format("lectures/%s", id))
                Log.d(LOG_TAG, "Action get lecture API url : $url")

                val request =
                    CookieJsonObjectRequest(
                        Request.Method.GET,
                        url,
                        null,
                        Response.Listener<JSONObject> { response ->

                            try {

                                // The parsed lecture is an unmanaged object; it becomes stored
                                // only through copyToRealmOrUpdate below.
                                val sLecture = Gson().fromJson<Lecture>(response.toString(), Lecture::class.java)

                                defaultInstance.executeTransaction { realm ->
                                    lecture = Lecture.getLecture(realm, sLecture.uId)

                                    // For a new lecture, the parent course is linked only if that
                                    // course is already stored; otherwise Course.getCourse finds
                                    // nothing and parent is set to that result.
                                    if (lecture == null) {
                                        lecture = realm.copyToRealmOrUpdate(sLecture)
                                        sLecture.parent?.let {
                                            val course = Course.getCourse(realm, it.uId)
                                            lecture!!.parent = course
                                        }
                                    } else {
                                        // For an existing lecture, the stored object is updated
                                        // and the listed fields are then copied over again onto
                                        // the managed instance read before the update.
                                        realm.copyToRealmOrUpdate(sLecture)
                                        lecture!!.title = sLecture.title
                                        lecture!!.description = sLecture.description
                                        lecture!!.accessControl = sLecture.accessControl
                                        lecture!!.state = sLecture.state

                                        sLecture.parent?.let {
                                            val course = Course.getCourse(realm, it.uId)
                                            lecture!!.parent = course
                                        }

                                    }

                                    // A detached copy is taken before the transaction ends, so the
                                    // result stays usable after the Realm instance is closed in
                                    // finally.
                                    lecture = realm.copyFromRealm(lecture!!)
                                }
                                successHandler(lecture!!)
                            } catch (exception: RealmException) {
                                failureHandler(exception)
                                Log.e(LOG_TAG, "The lecture can not be stored in Realm (incomplete JSON data)", exception)
                            } finally {
                                defaultInstance.close()
                            }

                        },
                        object : Response.ErrorListener {
                            override fun onErrorResponse(error: VolleyError) {
                                // The instance opened before the request is closed on both
                                // outcomes, so every path releases the Realm it opened.
                                defaultInstance.close()
                                failureHandler(error)
                            }
                        },
                    )

                // With caching off, Volley always asks the server instead of answering from its
                // response cache.
                request.setShouldCache(false)
                requestQueue.add(request)
            }
        }

        override fun getLectureData(
            context: Context,
            lectureId: String,
            assignmentId: String,
            successHandler: (Lecture?) -> Unit,
        ) {
            // A wrapper made for this call alone, so onRequestDone counts each load apart.
            val handler: (Lecture?) -> Unit = { successHandler(it) }
            // First of seven requests; each one, on success or failure, ends with exactly one
            // onRequestDone call for the same handler.
            val questionsURL = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), ApiUrls.format("questions/%s.json", assignmentId))
            getLectureQuestions(questionsURL, lectureId, false) {
                onRequestDone(lectureId, handler)
            }
            // Notes, DLMS, topic reviews and comments do not reach the server here; they only post
            // their callback to the main thread, so each still counts once toward the seven.
            getLectureNotes(lectureId) {
                onRequestDone(lectureId, handler)
            }
            lectureDlms(lectureId) {
                onRequestDone(lectureId, handler)
            }

            // lectureId must carry a two-character prefix before a number, for example "l_42"
            // gives 42; a non-numeric rest throws NumberFormatException before the last four
            // requests start.
            val uid = TextUtils.substring(lectureId, 2, lectureId.length).toInt()

            getTopicReviews(uid) {
                onRequestDone(lectureId, handler)
            }

            getLectureComments(lectureId) {
                onRequestDone(lectureId, handler)
            }

            // Get learning objective handling
            expectedCallbacks = 7
            Log.d(LOG_TAG, "Action get lecture learning objectives")
            // The learning-objective and assignment endpoints take the numeric uid, not the
            // prefixed id.
            var url2 = ApiUrls.getLatestApiUrl(context, String.format(Locale.US, "lecture/%d/learning-objectives", uid))
            Log.d(LOG_TAG, "API url : $url2")

            val objectivesResponseListener =
                CookieJsonObjectRequest(
                    Request.Method.GET,
                    url2,
                    null,
                    Response.Listener<JSONObject> { response ->
                        try {
                            // A response without "items" or with null items leaves the stored
                            // objectives unchanged but still counts as done.
                            if (response.has("items")) {
                                val sListType = object : TypeToken<List<LearningObjective>>() {}.type
                                // convert JSON to java list of learning objects
                                val learningObjectives: List<LearningObjective>? = Gson()
                                    .fromJson(response.get("items").toString(), sListType)
                                // Synchronize db and list of learning objective for current lecture
                                if (learningObjectives != null) {
                                    // Replaces the stored learning objectives of lecture uid with
                                    // the parsed list.
                                    LearningObjective.insertOrReplace(learningObjectives, uid)
                                }
                            }
                        } catch (e: JSONException) {
                            // Only JSONException is caught here; onRequestDone still runs after
                            // it, so the count is not stalled by malformed data.
                            Log.e(LOG_TAG, e.localizedMessage, e)
                        }

                        // "l_$uid" and the caller's lectureId name the same lecture when the
                        // prefix is "l_", and findLectureById adds that prefix when it is missing.
                        onRequestDone("l_$uid", handler)
                    },
                    Response.ErrorListener { onRequestDone("l_$uid", handler) },
                )
            requestQueue.add(objectivesResponseListener)

            // Get lecture assignments
            Log.d(LOG_TAG, "Action get lecture assignments")
            url2 = ApiUrls.getLatestApiUrl(context, String.format(Locale.US, "assignment/content/lecture/%s", uid))
            Log.d(LOG_TAG, "API url : $url2")
            val fetchLecturesResponseListener =
                CookieJsonObjectRequest(
                    Request.Method.GET,
                    url2,
                    null,
                    Response.Listener<JSONObject> { response ->
                        val assignment =
                            Gson().fromJson(
                                response.toString(),
                                Assignment::class.java,
                            )

                        // The assignment is stored only if the lecture already exists in Realm;
                        // otherwise it is dropped, and the request still counts as done.
                        Realm.getDefaultInstance().use { backgroundThreadRealm ->
                            val lecture = Lecture.getLecture(backgroundThreadRealm, Lecture.getLuid(uid))
                            if (lecture != null) {
                                // AssignmentTransaction gets this repository as well as the
                                // lecture, the parsed assignment and the Realm instance.
                                backgroundThreadRealm.executeTransaction(
                                    AssignmentTransaction(lecture, assignment, backgroundThreadRealm, this),
                                )
                            }
                        }
                        onRequestDone("l_$uid", handler)
                    },
                    Response.ErrorListener { error ->
                        Log.d(LOG_TAG, "Error getting course assignments content : ${error.localizedMessage}")
                        onRequestDone("l_$uid", handler)
                    },
                )
            // Seventh request; once its answer arrives after the other six, the handler receives
            // the lecture as stored by then.
            requestQueue.add(fetchLecturesResponseListener)
        }

        // Hands the stored lecture to the callback once all requests started by getLectureData have answered.
        private fun onRequestDone(
            lectureId: String,
            callback: (Lecture?) -> Unit,
        ) {
            // Each callback has its own count, so overlapping loads are counted apart.
            callbackCount = (callbackCounts[callback] ?: 0) + 1
            // For example, the fifth completion of a load logs 5, while a later load starts again
            // at 1 under its own wrapper key.
            Log.d("request_done", "New cnt $callbackCount")
            // On the seventh call the entry is removed before the callback runs, so the map does
            // not keep finished loads.
            if (callbackCount == expectedCallbacks) {
                callbackCounts.remove(callback)
                // The callback receives a fresh detached read of the lecture, or null if it is
                // still not stored.
                callback(findLectureById(lectureId))
            } else {
                callbackCounts[callback] = callbackCount
            }
        }

        override suspend fun getTranscript(
            lectureId: String,
            url: String,
            languageCode: String,
            successHandler: (List<TranscriptItem>) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            // Online the captions are fetched from url; offline, and when the request fails, they
            // come from the file cache (getTranscriptCache) through fetchTranscript.
            withContext(Dispatchers.Main) {
                fetchTranscript(CoroutineScope(Dispatchers.Main), url, true, successHandler, failureHandler, lectureId, languageCode)
            }
        }

        override fun removeLecture(
            context: Context,
            lectureId: String,
        ) {
            // The tracked path is "/lecture/c/" followed by the id, for example "/lecture/c/l_42"
            // for lectureId "l_42".
            val path = "/lecture/c/"
            val url = ApiUrls.getLatestApiUrl(context, String.format(Locale.US, "track/open/lecture/%s", lectureId))

            Log.d(LOG_TAG, "PUT Action track open lecture API url : $url")

            val jsonObject = JSONObject()
            jsonObject.put("path", path + lectureId)

            // The request is fire-and-forget: both listeners ignore the outcome, and the caller
            // gets no result.
            val request = CookieJsonObjectRequest(
                Request.Method.PUT,
                url,
                jsonObject,
                Response.Listener<JSONObject> { },
                Response.ErrorListener { },
            )
            request.setShouldCache(false)
            requestQueue.add(request)
        }

        override suspend fun removeSelfAssignment(lectureId: Int, callback: (Boolean) -> Unit) {
            Log.d(LOG_TAG, "Action remove self assignment $lectureId")

            val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), "user-assignment/delete")
            val jsonObject = JSONObject()
            try {
                // If the id cannot be put into the body, the post still goes out with an empty
                // JSON object.
                jsonObject.put("id", lectureId)
            } catch (e: JSONException) {
                Log.e(LOG_TAG, ErrorFormatter.format(e))
            }

            // The blocking post runs on the IO dispatcher; the callback then runs in the caller's
            // coroutine context.
            val result = withContext(Dispatchers.IO) {
                client.performBlockingPost(url, jsonObject.toString())
            }
            // The callback gets true only for a Success with code 200, false for a Success with
            // another code or an Error, and is not called for any other result type.
            if (result is ApiResponse.Success) {
                callback(result.code == 200)
            } else if (result is ApiResponse.Error) {
                callback(false)
            }
        }

        override fun findLectureById(id: String): Lecture? {
            // Accepts both forms of the id: "42" becomes "l_42", and "l_42" stays as it is.
            val lectureIdVal =
                if (!id.startsWith("l_")) {
                    "l_$id"
                } else {
                    id
                }

            Realm.getDefaultInstance().use { realm ->
                realm.refresh()
                // refresh() above moves this instance to the newest Realm version, so writes
                // committed from other threads are seen.
                val lecture = Lecture.getLecture(realm, lectureIdVal)
                return if (lecture != null) realm.copyFromRealm(lecture) else null
            }
        }

        override fun verifyLectures(callback: LecturesVerifiedCallback, lectureUIDs: ArrayList<String>) {
            try {
                // With no token the method returns at once and the callback is never called.
                val finalJsonObject = verificationBody(lectureUIDs) ?: return

                val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), "lectures/verify.json")
                AppCoroutines.launch {
                    val result = withContext(Dispatchers.IO) {
                        client.performBlockingPost(url, finalJsonObject.toString())
                    }
                    withContext(Dispatchers.Main) {
                        // The callback runs on the main thread and gets true only for a Success
                        // with code 200.
                        callback.onLecturesVerified(result is ApiResponse.Success && result.code == 200)
                    }
                }

            } catch (exception: Exception) {
                Log.e(LOG_TAG, "Can not execute the API Call.", exception)
            }
        }

        override fun loadLectureItems(
            context: Context,
            successHandler: (List<Item>) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            Log.d(LOG_TAG, "requesting GET continue lectures for the user")

            val url = ApiUrls.getLatestApiUrl(context, "sc/content_activity/recentLectures")
            Log.d(LOG_TAG, "API url : $url")

            val continueLecturesRequest =
                CookieJsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    Response.Listener<JSONObject> { response ->
                        try {
                            // The recent lectures come from the response's "items" array; a
                            // response without it throws JSONException and goes to failureHandler.
                            val sListType = object : TypeToken<List<Item>>() {}.type

                            val lectures: List<Item>? =
                                Gson().fromJson<List<Item>>(
                                    response.getJSONArray("items").toString(),
                                    sListType,
                                )

                            // An empty or null list calls neither handler; otherwise the progress
                            // request finishes the work and reports to the handlers.
                            if (lectures != null && !lectures.isEmpty()) {
                                sendProgressRequests(context, lectures, successHandler, failureHandler)
                            }
                        } catch (exception: JSONException) {
                            failureHandler(exception)
                            Log.e(LOG_TAG, exception.localizedMessage, exception)
                        }

                        // This is logged even after a JSONException has been reported.
                        Log.d(LOG_TAG, "Successfully got continue lectures list.")
                    },
                    ContinueLecturesErrorListener(failureHandler as (Any?) -> Unit),
                )
            continueLecturesRequest.setShouldCache(false)
            requestQueue.add(continueLecturesRequest)
        }

        suspend fun getTranscriptCache(
            lectureUID: String,
            language: String,
            successHandler: (List<TranscriptItem>) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            Log.d(LOG_TAG, "Action get transcript cache for lecture with UID $lectureUID")

            try {
                // Parsed entries are gathered here so that successHandler runs only after the
                // Realm instance has been closed.
                val transcriptCache = ArrayList<TranscriptItem>()
                Realm.getDefaultInstance().use { backgroundThreadRealm ->
                    val lecture = Lecture.getLecture(backgroundThreadRealm, lectureUID)
                    // The first caption with the exact language code wins; a lecture without such
                    // a caption or without a localUri yields no entries.
                    val uri = lecture.captions.firstOrNull { it.languageCode == language }?.localUri
                    if (uri != null) {
                        withContext(Dispatchers.IO) {
                            transcriptParser.parseLocalFile(uri)?.let { transcriptCache.addAll(it) }
                        }
                    }
                }
                // An empty result calls neither handler; only thrown exceptions reach
                // failureHandler.
                if (!transcriptCache.isEmpty()) {
                    successHandler(transcriptCache)
                }
            } catch (exception: Exception) {
                failureHandler(exception)
            }
        }

        override fun fetchLectureComments(
            lectureUID: String,
            context: Context,
            callback: (List<LectureItem>) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            Log.d(LOG_TAG, "Action get report mistake types")

            val url: String
            // The argument only chooses the report form: "video" gets the video categories, and
            // any other value gets the quiz-question categories.
            if (lectureUID == "video") {
                url = ApiUrls.getLatestApiUrl(context, "report-categories/report_form_video")
            } else {
                url = ApiUrls.getLatestApiUrl(context, "report-categories/report_form_quiz_question")
            }

            Log.d(LOG_TAG, "API url : $url")

            val request =
                CookieJsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    ReportTypesResponseListener(callback, failureHandler),
                    CookieErrorListener(failureHandler),
                )
            requestQueue.add(request)
        }

        override suspend fun resumeLecture(lectureUID: String): ResumeLecture? {
            var resumeLecture: ResumeLecture? = null

            // Offline, the course position already stored in Realm is returned, or null if that
            // course is not stored.
            if (!SelvivoApplication.getInstance().isNetworkAvailable) {
                return saveLastPosition(lectureUID, null)
            }

            val url =
                ApiUrls.getLatestApiUrl(
                    SelvivoApplication.getInstance(),
                    ApiUrls.format("course/%s/last-position.json", lectureUID),
                )

            val result = withContext(Dispatchers.IO) {
                client.performBlockingGet(url)
            }
            if (result is ApiResponse.Success && result.code == 200) {
                try {
                    val body = result.body as? String
                    if (body != null) {
                        val jsonObject = JSONObject(body)
                        // Without both "uid" and "lastPosition" the result stays null; an empty
                        // lastPosition object also gives null and stores nothing.
                        if (jsonObject.has("uid") && jsonObject.has("lastPosition")) {
                            val jsonPosition = jsonObject.getJSONObject("lastPosition")
                            val uid = jsonObject.getString("uid")
                            if (jsonPosition.length() != 0) {
                                resumeLecture = Gson().fromJson(jsonPosition.toString(), ResumeLecture::class.java)
                                resumeLecture?.let {
                                    // The position is stored on the course named by the response's
                                    // uid, and the detached stored copy is returned; it is null if
                                    // that course is not in Realm.
                                    return saveLastPosition(uid, it)
                                }
                            }
                            return resumeLecture
                        }
                    }
                    return resumeLecture
                } catch (exception: JsonSyntaxException) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", exception)
                } catch (exception: Exception) {
                    Log.e(LOG_TAG, "An error occur.", exception)
                }
            } else if (result is ApiResponse.Error) {
                Log.e(LOG_TAG, "Can not execute the API Call: HTTP ${result.code}")
            }

            return resumeLecture
        }

        override fun refreshQuestions(
            context: Context,
            lectureId: String,
            spId: String,
            callback: (List<Question>) -> Unit,
        ) {
            // Drops the two-character prefix, so "l_42" gives 42 for the spaced-repetition status
            // URL.
            val numericId = TextUtils.substring(lectureId, 2, lectureId.length)
            val url = ApiUrls.getSpacedRepetitionStatusUrl(context, "lecture", numericId.toLong(), "all")
            getLectureQuestions(url, lectureId, false) { callback(it) }
        }

        override fun getLectureQuestions(
            url: String,
            lectureUID: String,
            isExam: Boolean,
            completionHandler: (List<Question>) -> Unit,
        ) {
            AppCoroutines.launch {
                val result = withContext(Dispatchers.IO) {
                    client.performBlockingGet(url)
                }
                var questions: List<Question> = emptyList()
                if (result is ApiResponse.Success && result.code == 200) {
                    val body = result.body as? String
                    if (body != null) {
                        try {
                            val jsonObject = JSONObject(body)
                            // Questions may come under data.questions, under items, or under both;
                            // each non-empty list found is saved, and if both are present the
                            // items list is the one returned.
                            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("questions")) {
                                questions = Gson().fromJson(
                                    jsonObject.getJSONObject("data").get("questions").toString(),
                                    object : TypeToken<List<Question>>() {}.type,
                                )
                                if (!questions.isEmpty()) {
                                    saveLectureQuestions(questions, lectureUID, isExam)
                                }
                            }
                            if (jsonObject.has("items")) {
                                questions = Gson().fromJson(
                                    jsonObject.get("items").toString(),
                                    object : TypeToken<List<Question>>() {}.type,
                                )
                                if (!questions.isEmpty()) {
                                    saveLectureQuestions(questions, lectureUID, isExam)
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", e)
                        } catch (e: JSONException) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", e)
                        }
                    }
                } else if (result is ApiResponse.Error) {
                    // 401 and 593 post sticky events for whoever handles them; the listed server
                    // codes are only logged, and any other error code is ignored.
                    when (result.code) {
                        401 -> EventBus.getDefault().postSticky(UnauthorizedEvent())
                        593 -> EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                        403, 404, 500, 501 -> {
                            val message = String.format(
                                Locale.US,
                                "Lecture service error has occur. Code: %d. Result: %s",
                                result.code,
                                result.body,
                            )
                            Log.e(LOG_TAG, message)
                        }
                    }
                }
                // The handler always runs on the main thread, with an empty list on any failure.
                withContext(Dispatchers.Main) {
                    completionHandler(questions)
                }
            }
        }

        override fun getLectureByUID(lectureId: Int, callback: LectureLoadedCallback) {
            val path = ApiUrls.format("lectures/%s", lectureId.toString())
            val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), path)
            var lecture: Lecture? = null

            val futureAsyncMethod =
                AppCoroutines.launch {
                    // The download's status request: the lecture as the server gives it now, stored,
                    // with whether its content is open to the user (loadLectureByUid).
                    loadLectureByUid(lectureId, url) { lecture = it }
                    withContext(Dispatchers.Main) {
                        // The callback gets whatever loadLectureByUid passed to its lambda, or
                        // null if it never called it.
                        callback.onLectureLoaded(lecture)
                    }
                }
            // Only the latest call is kept, so clearLectures can cancel only that one.
            pendingFuture = futureAsyncMethod
        }

        override fun updateLecture(progress: Int, lecture: Lecture?) {
            val currentDate = Date()
            // Seconds since the epoch, truncated to Int, stored as lastActivityTime and as the
            // resume time.
            val timestamp = (currentDate.time / 1000).toInt()

            // progress is in seconds. With lastSavedSecond 0, a progress of 31 saves and moves the
            // mark to 31; a later 50 does not save, since 50 - 31 = 19.
            val isTimestampProgress = (progress - lastSavedSecond > 30)
            if (isTimestampProgress) {
                lastSavedSecond = progress
            }

            // duration is compared as milliseconds, so a lecture with duration 120000 also saves
            // when progress reaches exactly 120, whatever the 30-second step says.
            if ((lecture != null && progress * 1000 == lecture.duration) || isTimestampProgress) {
                Log.d(LOG_TAG, "Progress saving initiated - current second: $progress; duration =" + lecture?.duration + " ")

                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        lecture?.lastActivity = progress
                        lecture?.lastActivityTime = timestamp
                    }
                }

                // After the local write, a sync is requested so that the stored progress is sent
                // on.
                SyncScheduler.requestSync()

                val resume = ResumeLecture()
                resume.normalizedTitle = lecture?.normalizedTitle
                resume.productId = lecture?.productId
                resume.seconds = progress
                resume.title = lecture?.title
                resume.id = lecture?.uId
                resume.time = timestamp
                // The resume position is stored on the parent course's uid, and only when the
                // lecture has a parent.
                if (lecture?.parent != null) {
                    saveLastPosition(lecture.parent.uId, resume)
                }
            }
        }

        override fun lectureDlms(lectureUID: String, callback: () -> Unit) {
            AppCoroutines.launch {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }

        override fun getTopicReviews(lectureUID: Int, callback: (List<TopicReview>) -> Unit) {
            AppCoroutines.launch {
                withContext(Dispatchers.Main) {
                    callback(emptyList())
                }
            }
        }

        override fun getLectureComments(lectureUid: String, callback: () -> Unit) {
            AppCoroutines.launch {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }

        override fun fetchLectureQuestions(
            commentText: String,
            lectureId: Int?,
            context: (Comment) -> Unit,
            callback: (Throwable) -> Unit,
        ) {
            // Posts a reply to comment lectureId on the English API, with createdAt in epoch
            // seconds; the first lambda receives the created comment, the second any error.
            val path = "comments/%d/reply"

            val completePath = ApiUrls.getEnglishApiUrl(String.format(path, lectureId))
            Log.d(LOG_TAG, "Action add comment reply API url : $completePath")

            val requestBody = JSONObject()
            requestBody.put("content", commentText)
            requestBody.put("createdAt", System.currentTimeMillis() / 1000)

            val request =
                CookieJsonObjectRequest(
                    Request.Method.POST,
                    completePath,
                    requestBody,
                    CommentReplyResponseListener(lectureId, context),
                    CommentReplyErrorListener(callback),
                )

            request.setShouldCache(false)
            requestQueue.add(request)
        }

        override fun downloadDlms(downloadUrl: String, completionHandler: (String) -> Unit) {
            AppCoroutines.launch {
                val result = withContext(Dispatchers.IO) {
                    client.performBlockingGet(downloadUrl)
                }
                if (result is ApiResponse.Success && result.code == 200) {
                    val body = result.body as? String
                    if (body != null) {
                        try {
                            val jsonObject = JSONObject(body)
                            // downloadAttempts goes back to 0 when a download ends, so the cap of
                            // maxDownloadAttempts counts the polls of the current download.
                            downloadAttempts += 1
                            // Finished means hasError present and false and progress exactly 100;
                            // the handler then gets the download URL from the response.
                            if (jsonObject.has("hasError") && !jsonObject.getBoolean("hasError") &&
                                jsonObject.has("progress") && jsonObject.getInt("progress") == 100
                            ) {
                                Log.d(LOG_TAG, "Download dlms " + jsonObject.getString("url"))
                                downloadAttempts = 0
                                withContext(Dispatchers.Main) {
                                    completionHandler(jsonObject.getString("url"))
                                }
                            } else if (jsonObject.has("hasError") && jsonObject.getBoolean("hasError")) {
                                downloadAttempts = 0
                                withContext(Dispatchers.Main) {
                                    completionHandler("")
                                }
                            } else if (downloadAttempts < maxDownloadAttempts) {
                                // Asks again until the download is ready or the attempt limit is reached
                                downloadDlms(downloadUrl, completionHandler)
                            } else {
                                downloadAttempts = 0
                                withContext(Dispatchers.Main) {
                                    completionHandler("")
                                }
                            }
                        } catch (e: JSONException) {
                            // Non-200 responses and JSON errors report failure with an empty string.
                            Log.e(LOG_TAG, "", e)
                            downloadAttempts = 0
                            withContext(Dispatchers.Main) {
                                completionHandler("")
                            }
                        }
                    }
                } else {
                    downloadAttempts = 0
                    withContext(Dispatchers.Main) {
                        completionHandler("")
                    }
                }
            }
        }

        override fun getLectureNotes(
            lectureUid: String,
            callback: () -> Unit,
        ) {
            AppCoroutines.launch {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }

        override fun getLectureSubtitles(
            url: String,
            UId: String,
            lectureUID: String,
            languageCode: String,
            callback: TranscriptCallback,
        ) {
            AppCoroutines.launch {
                val result = withContext(Dispatchers.IO) {
                    client.performBlockingGet(url)
                }
                // The response body is not used; the callback gets the stored lecture on a 200
                // response, otherwise null.
                val lecture = if (result is ApiResponse.Success && result.code == 200) findLectureById(lectureUID) else null
                withContext(Dispatchers.Main) {
                    callback.onTranscriptAttached(lecture)
                }
            }
        }

        override fun submitLectureRating(url: String, UId: String, lectureUID: String, languageCode: String, completionHandler: (String) -> Unit) {
            // All five arguments are forwarded unchanged to loadLectureSubtitles, which runs in a
            // new coroutine.
            AppCoroutines.launch { loadLectureSubtitles(url, UId, lectureUID, languageCode, completionHandler) }
        }

        override fun checkLecturesAvailability(successHandler: (Map<String, Boolean>) -> Unit, lectureUIDs: List<String>) {
            // Without a token no request is made and successHandler is never called.
            val body = verificationBody(lectureUIDs) ?: return
            val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), "lectures/verify.json")
            // The block is built with this repository, the URL, the body and the handler, and is
            // run with the launched coroutine's scope.
            AppCoroutines.launch { VerifyLecturesBlock(this@LectureRepository, url, body, successHandler)(this) }
        }

        /** The body of lectures/verify.json for these lectures, with a fresh token; null when no token is made. */
        private fun verificationBody(lectureUIDs: List<String>): JsonObject? {
            // A new token is made for every body, so each verification request carries its own.
            val token = TokenHelper.createToken()

            if (token.isNullOrEmpty()) {
                return null
            }

            val tokenJson = JsonPrimitive(token)
            val finalJsonObject = JsonObject()
            val listJsonArray = JsonArray()
            // Resulting body: {"lectures": ["l_1", "l_2"], "token": "<token>"}; an empty list
            // gives an empty array.
            for (lectureUID in lectureUIDs) {
                listJsonArray.add(JsonPrimitive(lectureUID))
            }

            finalJsonObject.add("lectures", listJsonArray)
            finalJsonObject.add("token", tokenJson)
            return finalJsonObject
        }

        override fun clearLectures() {
            pendingFuture?.let {
                // A job that is already cancelled is left in the field; only a live one is
                // cancelled and cleared.
                if ((!it.isCancelled)) {
                    it.cancel(true)
                    pendingFuture = null
                }
            }
        }

        private fun sendProgressRequests(
            context: Context,
            lectures: List<Item>,
            successHandler: (List<Item>) -> Unit,
            failureHandler: (Throwable) -> Unit,
        ) {
            Log.d(LOG_TAG, "Action get progress for lectures and courses without Saving to database")

            val path = "lectures?"

            // For example, items whose idCast is 5 and 9 give
            // "lectures?&lectures[]=5&lectures[]=9".
            val parameterizedPath =
                lectures.fold(path) { acc, lecture ->
                    "$acc&lectures[]=${lecture.idCast}"
                }

            val url = ApiUrls.getTrinityProgressUrl(context, parameterizedPath)
            Log.d(LOG_TAG, "API url : $url")

            val request =
                CookieJsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    ProgressResponseListener(lectures, successHandler, failureHandler),
                    ProgressErrorListener(failureHandler),
                )

            requestQueue.add(request)
        }

        internal fun saveLectureItems(
            questions: List<*>,
            lectureUid: String,
        ) {
            Realm.getDefaultInstance().use { realm ->
                val lecture = Lecture.getLecture(realm, lectureUid)
                // The lecture looked up may be null and is passed as it is; the items are cast to
                // List<Note> for NotesOrProgressTransaction.
                realm.executeTransaction(NotesOrProgressTransaction(lecture, questions as List<Note>, realm))
            }
        }

        private fun saveLectureQuestions(
            items: List<Question>,
            lectureUid: String,
            isExam: Boolean,
        ) {
            // Each save opens and closes its own Realm instance, so it can run from whatever
            // thread getLectureQuestions resumes on.
            Realm.getDefaultInstance().use { realm ->
                val lecture = Lecture.getLecture(realm, lectureUid)
                realm.executeTransaction(
                    QuestionsTransaction(lecture, items, isExam, realm, lectureUid),
                )
            }
        }

        internal fun saveItemsForType(
            uid: String,
            items: List<*>,
            type: String?,
        ) {
            Realm.getDefaultInstance().use { realm ->
                if ("lecture" == type) {
                    val lecture = Lecture.getLecture(realm, Lecture.getLuid(uid))
                    if (lecture != null) {
                        // For lectures, uid goes through Lecture.getLuid before the lookup, while
                        // courses are looked up by uid as given.
                        realm.executeTransaction(LectureCaptionsTransaction(lecture, items))
                    }
                } else if ("course" == type) {
                    val course = Course.getCourse(realm, uid)
                    if (course != null) {
                        realm.executeTransaction(CourseItemsTransaction(course, items))
                    }
                }
            }
        }

        // Despite its name, lectureUid is looked up as a course; a missing course gives null, and
        // a null lastPosition only reads the stored one.
        private fun saveLastPosition(lectureUid: String, lastPosition: ResumeLecture?): ResumeLecture? {
            var result: ResumeLecture? = null
            Realm.getDefaultInstance().use { realm ->
                val course = Course.getCourse(realm, lectureUid)
                if (course != null) {
                    realm.executeTransaction {
                        if (lastPosition != null) {
                            // copyToRealmOrUpdate replaces a stored position with the same primary
                            // key instead of adding a second one.
                            course.resumeLecture = realm.copyToRealmOrUpdate(lastPosition)
                        }
                        // A detached copy is returned, so callers can use it after the instance is
                        // closed.
                        result = course.resumeLecture?.let { realm.copyFromRealm(it) }
                    }
                }
            }
            return result
        }

        internal fun saveLectureItemsWithRealm(
            lectureItems: List<*>?,
            lectureUid: String?,
        ) {
            Realm.getDefaultInstance().use { realm ->
                val lecture = Lecture.getLecture(realm, lectureUid)
                // Same work as saveLectureItems, but it also accepts a nullable list and uid; a
                // null list fails the cast to List<Note>.
                realm.executeTransaction(NotesOrProgressTransaction(lecture, lectureItems as List<Note>, realm))
            }
        }

        companion object {
            private const val LOG_TAG = "LectureRepository"
        }
    }
