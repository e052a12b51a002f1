/*
 * Error callback that drops every Throwable passed to it.
 */
package de.selvivo.android.app.presentation.home.notes

internal object NotesErrorObserver : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Errors are ignored.
    }
}
