package de.selvivo.android.app.presentation.conceptpages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import app.content.ConceptPages
import app.network.ContentApi

class ConceptPageViewModel : ViewModel() {

  val pages = s_2<List<ConceptPages>>()

  val subPage = s_2<ConceptPages>()

  val loading = s_2<Boolean>()

  val error = s_2<Throwable>()

  /**
   * Must be assigned before either load method runs, or access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var repository: ContentApi

  /**
   * Both callbacks set loading back to false, so the spinner clears on success and failure.
   */
  fun loadConceptPages() {
    loading.value = true

    repository.loadList(
      onSuccess = {
        pages.value = it
        loading.value = false
      },
      onError = {
        error.value = it
        loading.value = false
      }
    )
  }

  fun loadConceptSubPages(catalogId: String, categotyId: String) {
    loading.value = true

    repository.loadItem(
      catalogId = catalogId,
      categoryId = categotyId,
      onSuccess = {
        subPage.value = it
        loading.value = false
      },
      onError = {
        error.value = it
        loading.value = false
      }
    )
  }
}
