/*
 * Holds Compose-observable state for a learning path catalog screen and starts repository requests
 * in viewModelScope, so they are cancelled when the ViewModel is cleared. The selection is looked
 * up in catalogItems, so it depends on what that list holds when selectItem is called.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.learningpath.LearningPathDataSource
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LPCatalogViewModel(private val repository: LearningPathDataSource) : ViewModel() {

    /**
     * The private setters stop outside callers from swapping the list references. Composables that
     * read these lists recompose when their contents change.
     */
    var learningPaths = androidx.compose.runtime.mutableStateListOf<Category>()
        private set
    var featuredPaths = androidx.compose.runtime.mutableStateListOf<Category>()
        private set
    var catalogItems = androidx.compose.runtime.mutableStateListOf<Catalog>()
        private set

    val selectedItem = androidx.compose.runtime.mutableStateOf<Catalog?>(null)
    val loading   = androidx.compose.runtime.mutableStateOf(true)
    val eventChannel = Channel<Any>()

    init{
        Log.d("a", "Init")
    }

    fun addToStudyPlanner(learningPathId: Int, context: ComponentActivity, firstName: String, secondName: String) {
        viewModelScope.launch {
            repository.addToStudyPlannerRequest().invoke(context, learningPathId, firstName, secondName)
        }
    }

    fun getData(context: ComponentActivity) {
        viewModelScope.launch {
            repository.loadDataRequest(false).invoke(context)
        }
    }

    fun selectItem(id: Int?) {
        // Picks the first item whose uid equals id. A null id or no match sets the selection to
        // null. For example, id 5 with uids [3, 5] selects the second item.
        selectedItem.value = catalogItems.find { id != null && it.uid == id }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("a", "onCleared")
    }
}
