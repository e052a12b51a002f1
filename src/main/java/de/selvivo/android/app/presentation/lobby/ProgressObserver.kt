/*
 * Forwards non-null loading flags to the fragment's progress indicator and ignores null.
 */
package de.selvivo.android.app.presentation.lobby

internal class ProgressObserver(
    private val fragment: LobbyFragment
) : (Boolean?) -> Unit {

    override fun invoke(isLoading: Boolean?) {
        isLoading?.let { fragment.setProgressVisible(it) }
    }
}
