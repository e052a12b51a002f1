/*
 * Forwards each loading flag to the fragment's setViewVisibility.
 */
package de.selvivo.android.app.presentation.home.notes

internal class NotesLoadingObserver(
    private val fragment: NotesFragment
) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        fragment.setViewVisibility(loading)
    }
}
