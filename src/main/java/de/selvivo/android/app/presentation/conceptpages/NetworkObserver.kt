/*
 * Reacts to connectivity changes. Online, it starts a page load and shows the card and title in
 * place of the header; offline, it reverses that and hides progress.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.view.View

internal class NetworkObserver(
  private val fragment: ConceptPageFragment
) : Function1<Boolean, Unit> {

  override fun invoke(hasInternetConnection: Boolean) {

    if (hasInternetConnection) {
      fragment.viewModel.loadConceptPages()

      fragment.binding?.apply {
        headerBinding?.rootLayout?.visibility = View.GONE
        cardView?.visibility = View.VISIBLE
        titleView?.visibility = View.VISIBLE
      }
    } else {
      fragment.binding?.apply {
        headerBinding?.rootLayout?.visibility = View.VISIBLE
        cardView?.visibility = View.GONE
        titleView?.visibility = View.GONE
      }

      // No request runs offline, so progress is hidden here directly instead of through the
      // loading flag.
      fragment.setProgressVisibility(false)
    }
  }
}
