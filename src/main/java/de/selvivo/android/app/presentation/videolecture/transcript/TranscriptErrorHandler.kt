/*
 * Handles transcript loading failures by printing the stack trace and ignoring null errors.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

object TranscriptErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
    }
}
