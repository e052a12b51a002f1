package de.selvivo.android.app.core.repository.lecture

/**
 * Publishes completion of loading lecture comments.
 *
 * @param completionHandler Completion callback.
 */
internal fun LectureRepository.notifyCommentsLoaded(completionHandler: () -> Unit) {
    // Runs synchronously on the caller's thread and loads nothing itself.
    completionHandler.invoke()
}
