/*
 * Switches the fragment's info panel between VISIBLE and GONE from a boolean value. GONE also
 * frees the panel's layout space.
 */
package de.selvivo.android.app.presentation.billing

import android.view.View

internal class AttachObserverListener7(
    private val fragment: SubscriptionFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // Show/hide the info panel
        if (isVisible) {
            // Nothing happens while binding or infoPanel is null.
            fragment.binding?.infoPanel?.visibility = View.VISIBLE
        } else {
            fragment.binding?.infoPanel?.visibility = View.GONE
        }
    }
}
