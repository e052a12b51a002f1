/*
 * Holds LiveData for a page list, one sub page, a loading flag and the last error. Each load
 * raises loading, and then the repository callback fills the data or the error and clears the
 * flag.
 */
package de.selvivo.android.app.presentation.conceptpages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.content.ConceptPages
import app.network.ContentApi

class ConceptPageViewModel : ViewModel() {

  val pages = MutableLiveData<List<ConceptPages>>()

  val subPage = MutableLiveData<ConceptPages>()

  val loading = MutableLiveData<Boolean>()

  val error = MutableLiveData<Throwable>()

  /**
   * Must be assigned before either load call, or the lateinit access throws.
   */
  lateinit var repository: ContentApi

  fun loadConceptPages() {
    loading.value = true

    repository.loadList(
      {
        // Uses value rather than postValue, so these callbacks must arrive on the main thread.
        pages.value = it
        loading.value = false
      },
      {
        error.value = it
        loading.value = false
      }
    )
  }

  fun loadConceptSubPages(catalogId: String, categotyId: String) {
    loading.value = true

    repository.loadItem(
      catalogId,
      categotyId,
      {
        subPage.value = it
        loading.value = false
      },
      {
        error.value = it
        loading.value = false
      }
    )
  }
}
