/*
 * Pushes each non-null page list into the fragment's adapter, then shows contentLayout only when
 * the list is empty; for example, zero pages gives VISIBLE.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.view.View
import app.content.ConceptPages

internal class PagesObserver(
  private val fragment: ConceptPageFragment
) : Function1<List<ConceptPages>?, Unit> {

  override fun invoke(pages: List<ConceptPages>?) {
    pages?.let {
      fragment.listViewAdapter.updateData(it)

      fragment.binding?.contentLayout?.let { view ->
        view.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
      }
    }
  }
}
