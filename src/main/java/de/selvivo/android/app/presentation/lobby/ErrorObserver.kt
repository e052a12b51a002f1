/*
 * Shows each non-null error's localized message as a long Snackbar on the lobby layout; null
 * errors and a missing binding are ignored.
 */
package de.selvivo.android.app.presentation.lobby

import com.google.android.material.snackbar.Snackbar

internal class ErrorObserver(
    private val fragment: LobbyFragment
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        error?.let {
            fragment.binding?.lobbyLayout?.let { layout ->
                Snackbar.make(layout, it.localizedMessage, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
