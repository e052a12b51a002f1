/*
 * Writes a downloaded subtitle body to a .vtt file under the app's download directory and stores
 * the file's path in the shared reference. The result must be a Success holding a ByteReadChannel,
 * and the cast runs before the try, so a mismatch throws to the caller. The function returns Unit
 * on success, or the Int from Log.d when a caught error is logged.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiResult
import io.ktor.util.toByteArray
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.prefs.FileUtils

internal suspend fun saveLectureSubtitles(
    result: ApiResult<*>,
    uid: String,
    lectureUid: String,
    subtitlesUri: Ref.ObjectRef<String>,
    languageCode: String,
): Any {
    val bytes = ((result as ApiResult.Success<*>).data as ByteReadChannel).toByteArray()
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    return try {
        if (bytes.isEmpty()) throw Exception("Can not read file. Empty stream.")
        val downloadDirectory =
            FileUtils.getDownloadDirectory(
                SelvivoApplication.getInstance(),
                "selvivo-final-downloads",
            )
        // No separator is added between the download directory and uid, so the two join exactly as
        // the directory string ends.
        val downloadDirectoryPath =
            String.format(
                Locale.US,
                "%s%s%s%s",
                downloadDirectory,
                uid,
                File.separator,
                lectureUid,
            )
        val subtitlesDir = File(downloadDirectoryPath)
        if (subtitlesDir.exists().not()) {
            subtitlesDir.mkdirs()
        }
        val subtitlesFilePath =
            String.format(
                Locale.US,
                "%s%s%s",
                subtitlesDir.absoluteFile,
                File.separator,
                "$lectureUid-$languageCode.vtt",
            )
        // Set before the file is opened, so the reference keeps this path even when writing fails.
        subtitlesUri.element = subtitlesFilePath
        val subtitlesFile =
            File(
                subtitlesUri.element,
            )
        outputStream = FileOutputStream(subtitlesFile)
        inputStream = ByteArrayInputStream(bytes)
        // Copies in 4096-byte chunks, so 10000 bytes go as 4096, 4096 and 1808 before read returns
        // -1.
        val buffer = ByteArray(4096)
        var read: Int
        while (true) {
            read = inputStream.read(buffer)
            if (read == -1) break
            outputStream.write(buffer, 0, read)
        }
        Unit
    } catch (e: Exception) {
        Log.d("LectureRepository", "Error saving subtitles file.", e)
    } finally {
        // Either stream may still be null if the failure came before it was opened.
        inputStream?.close()
        outputStream?.close()
    }
}
