/*
 * Calls the completion handler at once on the caller's thread; no repository state is used.
 */
package de.selvivo.android.app.core.repository.lecture

internal fun LectureRepository.notifyCompletion(completionHandler: () -> Unit) {
    completionHandler();
}
