package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.model.Lecture
import de.selvivo.android.service.response.ResponseStatusCode
import io.ktor.http.HttpStatusCode
import io.realm.Realm
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Loads a lecture by its uid from network with content access handling.
 */
internal suspend fun LectureRepository.loadLectureByUid(
    uid: Int,
    url: String,
    completionHandler: (result: Lecture?) -> Unit
) {
    val lectureRef = Ref.ObjectRef<Lecture?>()
    val result = fetchLectureResult(url)

    when {
        result is ApiResponse.Success<*> && result.code == HttpStatusCode.OK.value -> {
            lectureRef.element = result.data as? Lecture
            lectureRef.element?.let { lecture ->
                try {
                    val hasAccessRef = Ref.BooleanRef()
                    // The transaction gets both refs, so it may replace the lecture. The access
                    // flag is read only after the transaction finishes, and use closes the Realm
                    // even if it throws.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction(LocalLectureUpdateTransaction(lectureRef, hasAccessRef))
                    }
                    if (hasAccessRef.element) {
                        lectureRef.element?.requestStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE
                    } else {
                        // Without access, the fetched lecture is dropped and replaced by a
                        // status-only Lecture.
                        lectureRef.element = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
                    }
                } catch (ex: Exception) {
                    Log.e("LectureRepository", "Can not process Lecture object", ex)
                    // A failure in the Realm step is reported as blocked server access, not as
                    // plain missing access.
                    lectureRef.element = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED)
                }
            } ?: run {
                // lecture is null -> no accessible content
                lectureRef.element = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
            }
        }
        else -> {
            val error = result as? ApiResponse.Error ?: return completionHandler(null)
            // A maintenance 593, a 400 or a 503 is not in this list, so a caller waiting on the
            // handler gets a null result for it.
            if (error.code != HttpStatusCode.Unauthorized.value &&
                error.code != HttpStatusCode.Forbidden.value &&
                error.code != HttpStatusCode.NotFound.value &&
                error.code != HttpStatusCode.InternalServerError.value &&
                error.code != HttpStatusCode.NotImplemented.value
            ) {
                // other error codes call the completion handler with no lecture
                completionHandler(null)
                return
            }
            // no access to lecture or error
            Log.e(
                "LectureRepository",
                String.format(
                    Locale.US,
                    "Lecture service error has occur. Code: %d. Lecture: %s Result: %s",
                    error.code,
                    uid,
                    error.body
                )
            )
            lectureRef.element = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
        }
    }
    // fetchLectureResult returns to the caller's context, so the handler runs there and not on
    // Dispatchers.IO.
    completionHandler(lectureRef.element)
}
