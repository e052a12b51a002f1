/*
 * Forwards each non-null loading flag to the fragment's progress visibility and ignores null
 * values.
 */
package de.selvivo.android.app.presentation.conceptpages

internal class LoadingObserver(
  private val fragment: ConceptPageFragment
) : Function1<Boolean?, Unit> {

  override fun invoke(loading: Boolean?) {
    loading?.let { fragment.setProgressVisibility(it) }
  }
}
