/*
 * Turns WebVTT-style cue text into TranscriptItem objects. A regex finds each cue's start time,
 * end time and text. Each time is kept two ways: as whole milliseconds with the fraction dropped,
 * and as a string with the fraction removed. The cue text is re-decoded before it is stored.
 * parseLocalFile reads a file into one string and feeds it to parse. Only read failures become
 * null; exceptions from parse still reach the caller.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import android.util.Log
import de.selvivo.android.SelvivoApplication
import java.io.File
import java.util.concurrent.TimeUnit
import transcript.TranscriptItem

object TranscriptParser {
    /**
     * Groups 1 and 2 match timestamps shaped mm:ss.fff or hh:mm:ss.fff. Group 3 captures the cue
     * text, possibly over several lines, up to the first blank line.
     */
    private val cuePattern =
        Regex("((?>\\d{2}:){1,2}\\d{2}\\.\\d\\d\\d) +--> +((?>\\d{2}:){1,2}\\d{2}\\.\\d\\d\\d).*[\\r\\n]+\\s*(?s)((?:(?!\\r?\\n\\r?\\n).)*)")

    @Throws(Exception::class)
    fun parse(payload: String): ArrayList<TranscriptItem> {
        val transcript = ArrayList<TranscriptItem>()
        cuePattern
            .findAll(payload)
            .forEach {
                val startString = it.groups[1]?.value ?: throw Exception("Missing start time in transcript")
                val endString = it.groups[2]?.value ?: throw Exception("Missing end time in transcript")
                val text= it.groups[3]?.value ?: throw Exception("Missing payload time in transcript")

                val start = parseTimestamp(startString)
                val end = parseTimestamp(endString)
                val startTime = cleanTimeString(startString)
                val endTime = cleanTimeString(endString)

                // When the network is available, the text bytes are re-encoded as ISO-8859-1 and
                // read back as UTF-8. Otherwise they go through UTF-8 both ways, which leaves
                // valid text as it was.
                val charset =
                    if (SelvivoApplication.instance.isNetworkAvailable) Charsets.ISO_8859_1 else Charsets.UTF_8
                val textCleaned = String(text.toByteArray(charset), Charsets.UTF_8)

                transcript.add(TranscriptItem(start, end, startTime, endTime, textCleaned))
            }
        return transcript
    }

    private fun parseTimestamp(time: String): Long {
        val times = cleanTimeString(time)
            .split(":")

        // Example: "01:02:03.456" cleans to "01:02:03" and gives 3600000 + 120000 + 3000 = 3723000
        // ms. "02:03.456" has only two parts, so hours are 0 and the result is 123000 ms.
        val hours = if (times.size > 2) times[0].toLong() else 0L
        val minutes = times[times.size - 2].toLong()
        val seconds = times[times.size - 1].toLong()

        return TimeUnit.HOURS.toMillis(hours) +
                TimeUnit.MINUTES.toMillis(minutes) +
                TimeUnit.SECONDS.toMillis(seconds)
    }

    // Drops the fractional part after the dot and trims the result
    private fun cleanTimeString(time: String): String {
        var newTime: String = time
        val indexOfDot = newTime.indexOf(".")

        if (indexOfDot != -1) {
            // The dot is kept by the substring and removed on the next line, so "00:05.250"
            // becomes "00:05".
            newTime = newTime.substring(0, indexOfDot + 1)
        }
        return newTime.replace(".", "").trim()
    }

    fun parseLocalFile(fileURI: String): ArrayList<TranscriptItem>? {
        val builder = StringBuilder()
        try {
            readLocalSource(File(fileURI), builder)
        } catch (e: Exception) {
            Log.d("TranscriptParser", "Error reading local vtt file: " + e.message)
            // A file that cannot be read yields null instead of an exception.
            return null
        }
        val content = builder.toString()
        return parse(content)
    }

    private fun readLocalSource(inputFile: File, builder: StringBuilder) {
        // appendLine puts back the line breaks that forEachLine strips; the cue regex needs them
        // between the timing line and the text.
        inputFile.forEachLine { builder.appendLine(it) }
    }
}
