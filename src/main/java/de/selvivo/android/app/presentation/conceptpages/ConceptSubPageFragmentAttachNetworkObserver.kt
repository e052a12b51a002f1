/*
 * When connectivity is reported as available, asks the fragment's view model to load sub pages for
 * the catalog and category ids in its arguments; false does nothing.
 */
package de.selvivo.android.app.presentation.conceptpages

internal class ConceptSubPageFragmentAttachNetworkObserver(private val fragment: ConceptSubPageFragment) : (Boolean) -> Unit {
    override fun invoke(hasInternetConnection: Boolean) {
        if (hasInternetConnection) {
            fragment.viewModel.loadConceptSubPages(
                fragment.requireArguments().getInt("CATALOG_ID").toString(),
                fragment.requireArguments().getInt("CATEGOTY_ID").toString()
            )
        }
    }
}
