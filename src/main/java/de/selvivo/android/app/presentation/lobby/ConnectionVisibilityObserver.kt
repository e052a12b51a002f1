/*
 * Shows the fragment's no-connection banner while there is no connection and hides it once one is
 * available; a null binding changes nothing.
 */
package de.selvivo.android.app.presentation.lobby

import android.view.View

internal class ConnectionVisibilityObserver(
    private val fragment: LobbyFragment
) : (Boolean) -> Unit {

    override fun invoke(hasConnection: Boolean) {
        if (hasConnection) {
            fragment.binding?.noConnectionLayout?.rootLayout?.visibility = View.GONE
        } else {
            fragment.binding?.noConnectionLayout?.rootLayout?.visibility = View.VISIBLE
        }
    }
}
