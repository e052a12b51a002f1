/*
 * Feeds non-null ConceptPages to the fragment's adapter and to the action bar title, and ignores
 * null. The host activity must be a ConceptSubPageActivity, or the cast throws.
 */
package de.selvivo.android.app.presentation.conceptpages

import app.content.ConceptPages

internal class SubPagesObserver(private val fragment: ConceptSubPageFragment) : (ConceptPages?) -> Unit {
    override fun invoke(conceptPages: ConceptPages?) {
        if (conceptPages != null) {
            fragment.conceptSubPageViewAdapter.setSubPages(conceptPages)
            (fragment.requireActivity() as ConceptSubPageActivity).supportActionBar
                ?.setTitle(conceptPages.title)
        }
    }
}
