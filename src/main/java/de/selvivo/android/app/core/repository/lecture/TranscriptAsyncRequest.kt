/*
 * Wraps a transcript lookup for one lecture and language, and passes both handlers straight to the
 * repository's getTranscriptCache when execute runs.
 */
package de.selvivo.android.app.core.repository.lecture

import transcript.TranscriptItem

class TranscriptAsyncRequest internal constructor(
    private val repository: LectureRepository,
    private val lectureId: String,
    private val language: String,
    private val successHandler: (List<TranscriptItem>?) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) {
    suspend fun execute() {
        repository.getTranscriptCache(lectureId, language, successHandler, failureHandler)
    }
}
