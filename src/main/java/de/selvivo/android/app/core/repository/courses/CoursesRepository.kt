package de.selvivo.android.app.core.repository.courses

import android.util.Log
import api.urls.ApiUrls
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.model.Course
import de.selvivo.android.service.response.ResponseStatusCode
import io.ktor.http.HttpStatusCode
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The courses behind the course screen and the final exam: a course is read from Realm by its
 * normalized title, else fetched from `course/{normalizedTitle}.json` and stored, merged into the
 * stored course of the same uid when there is one (CourseUpdateTransaction), else saved
 * (CourseSaveTransaction). The final exam takes the course as the server sends it, since a merge
 * keeps the stored exam; ExamStateTransaction stores its state.
 */
class CoursesRepository(private val client: ApiClient) : CourseDataSource {

    /**
     * The stored course with content under this normalized title, else the one the server sends.
     * A course the server does not give is a Course that carries only the status of the request.
     */
    override suspend fun getCourse(normalizedTitle: String): Course? {
        val stored = Realm.getDefaultInstance().use { realm ->
            realm.where(Course::class.java).equalTo("normalizedTitle", normalizedTitle).findFirst()
                ?.takeIf { it.hasContent() }
                ?.let { realm.copyFromRealm(it) }
        }
        if (stored != null) {
            stored.requestStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE
            return stored
        }
        return requestCourse(normalizedTitle)
    }

    /** The course as the server sends it now (its exam's state with it); null when the server gives none. */
    override suspend fun fetchCourseFromServer(normalizedTitle: String): Course? =
        requestCourse(normalizedTitle, false).takeIf { it.requestStatusCode == ResponseStatusCode.CONTENT_ACCESSIBLE }

    /** Whether a lecture of the stored course, or of a course inside it, is downloaded. */
    override suspend fun isCourseDownloaded(uId: String): Boolean =
        Realm.getDefaultInstance().use { realm ->
            Course.getCourse(realm, uId)?.hasDownloadedLectures() ?: false
        }

    private suspend fun requestCourse(normalizedTitle: String, store: Boolean = true): Course {
        val url = ApiUrls.getLatestApiUrl(
            SelvivoApplication.getInstance(),
            ApiUrls.format("course/%s.json", normalizedTitle),
        )
        val result = withContext(Dispatchers.IO) {
            client.performBlockingGet(url)
        }
        if (result is ApiResponse.Success && result.code == HttpStatusCode.OK.value) {
            val course = try {
                Gson().fromJson(result.body as? String, Course::class.java)
            } catch (exception: JsonSyntaxException) {
                Log.e(LOG_TAG, "Can not parse the course $normalizedTitle.", exception)
                null
            } ?: return Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
            if (!store) {
                return course.also { it.requestStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE }
            }
            val resultHolder = arrayOfNulls<Course>(1)
            Realm.getDefaultInstance().use { realm ->
                val stored = Course.getCourse(realm, course.uId)
                realm.executeTransaction(
                    if (stored != null) CourseUpdateTransaction(stored, realm, course, resultHolder)
                    else CourseSaveTransaction(course, realm, resultHolder)
                )
            }
            val saved = resultHolder[0]!!
            saved.requestStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE
            return saved
        }
        val code = (result as? ApiResponse.Error)?.code
        Log.e(LOG_TAG, "Can not load the course $normalizedTitle: HTTP $code")
        return Course(
            if (code == HttpStatusCode.Unauthorized.value) ResponseStatusCode.AUTHENTICATION_FAILED
            else ResponseStatusCode.NO_CONTENT_ACCESSIBLE
        )
    }

    private companion object {
        const val LOG_TAG = "CoursesRepository"
    }
}
