/*
 * Loads a lecture's comments from the API, parses the "comments" array into Note objects and saves
 * them. It then always calls the completion handler on the main thread.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import api.urls.ApiUrls
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.model.Note
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

internal suspend fun LectureRepository.loadLectureComments(
    lectureUid: String,
    completionHandler: () -> Unit
) {
    val context = SelvivoApplication.getInstance()

    // For lectureUid "42", the relative path is "lectures/42/comments", which is then resolved
    // against the newest API base.
    val url = String.format(
        Locale.US,
        "lectures/%s/comments",
        lectureUid
    ).let { ApiUrls.getLatestApiUrl(context, it) }

    // The network call runs on the IO dispatcher. Failures come back as results, not exceptions.
    val apiResult = withContext(Dispatchers.IO) { fetchLectureCommentsResult(url) }
    // Only an exact 200 is parsed. Other outcomes skip saving, but the completion handler still
    // runs below.
    if((apiResult is ApiResult.Success) && (apiResult.code == 200)) {
        val lectureNotesJson = apiResult.body
        if (null != lectureNotesJson) {
            try {
                val jsonObject = JSONObject(lectureNotesJson)
                // If the "comments" key is missing, nothing is saved and no error is logged.
                if (jsonObject.has("comments")) {
                    val json = jsonObject["comments"].toString()
                    val lectureNotesListToken = object : TypeToken<List<Note>>() { }
                    val lectureNotes = Gson()
                        .fromJson<List<Note>>(json,
                            lectureNotesListToken.type
                        )
                    // Any parse error thrown before this point is caught and logged, so nothing is
                    // saved.
                    saveLectureItems(lectureNotes, lectureUid)
                }
            } catch (ex: JsonSyntaxException) {
                Log.e("LectureRepository", "Can not parse the JSON response.", ex)
            } catch (ex: Exception) {
                Log.e("LectureRepository", "Can not execute the service API call. " + ex.message, ex)
            }
        }
    }

    // Notify (on main thread)
    withContext(Dispatchers.Main) { notifyLectureNotesCompleted(completionHandler) }
}
