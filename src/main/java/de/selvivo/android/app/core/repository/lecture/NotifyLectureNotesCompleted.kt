/*
 * Calls the completion callback it is given. The loader calls it on the main dispatcher after
 * every load.
 */
package de.selvivo.android.app.core.repository.lecture

internal fun notifyLectureNotesCompleted(completionHandler: () -> Unit) {
    completionHandler.invoke()
}
