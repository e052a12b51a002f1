/*
 * Shows the search bar's root layout while the network is unavailable and hides it once it is
 * available.
 */
package de.selvivo.android.app.presentation.home.notes

import android.view.View

internal class NotesNetworkObserver(
    private val fragment: NotesFragment
) : Function1<Boolean, Unit> {
    override fun invoke(available: Boolean) {
        NotesFragment.getBinding(fragment)?.searchBar?.rootLayout?.apply {
            visibility = if (available) View.GONE else View.VISIBLE
        }
    }
}
