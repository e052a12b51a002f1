/*
 * Requests subtitles on the IO dispatcher and hands a 200 result to saveLectureSubtitles together
 * with a shared string holder. It logs any error, then calls the completion handler on the main
 * thread with the holder's current content.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import de.selvivo.android.app.api.ApiResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LectureRepository.loadLectureSubtitles(
    url: String,
    UId: String,
    lectureUID: String,
    languageCode: String,
    completionHandler: (String) -> Unit
) {
    val result: ApiResponse<ByteReadChannel> =
        withContext(Dispatchers.IO) { lectureSubtitleResult(url) }

    // subtitle string to hold API response
    val subtitleString = Ref.ObjectRef<String>()
        .apply { element = "" }

    // Only exactly 200 is saved, so a 204 Success is neither saved nor logged.
    if (result is ApiResponse.Success && result.code == 200) {
        withContext(Dispatchers.IO) {
            saveLectureSubtitles(result, UId, lectureUID, subtitleString, languageCode)
        }
    } else if (result is ApiResponse.Error) {
        val error = result as ApiResponse.Error
        Log.d("LectureRepository", "Error executing API Call: ${error.errorMsg}", error.exception)
    }

    // This also runs after an error, so the handler then receives the initial empty string.
    withContext(Dispatchers.Main) {
        notifySubtitlesCompletion(completionHandler, subtitleString)
    }
}
