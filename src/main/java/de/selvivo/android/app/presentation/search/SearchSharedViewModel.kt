/*
 * Holds search results per content type, a loading flag, the last error and term suggestions as
 * LiveData shared with the search screens. Each getSearchResults method sets loading and lets the
 * repository report through two callbacks, one writing that type's results and one writing error.
 * The repository is field-injected after construction and must be set before any method here runs.
 */
package de.selvivo.android.app.presentation.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.search.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.Empty as SearchResults

class SearchSharedViewModel : ViewModel() {
    @Inject
    lateinit var repository: SearchRepository

    val allResults = MutableLiveData<SearchResults>()
    val courseResults = MutableLiveData<SearchResults>()
    val lessonResults = MutableLiveData<SearchResults>()
    val quizResults = MutableLiveData<SearchResults>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable?>()

    val suggestions = MutableLiveData<List<String>?>()

    // Hilfsfunktionen für Kurse
    suspend fun getSearchResultsCourses(query: String, offset: Int) {
        // LiveData.value may only be set on the main thread, so these methods and the repository
        // callbacks must run there.
        loading.value = true
        repository.searchCourses(query, offset,
            { result -> courseResults.value = result },
            { throwable -> error.value = throwable }
        )
    }

    // Hilfsfunktionen für Lektionen
    suspend fun getSearchResultsLesson(query: String, offset: Int) {
        loading.value = true
        repository.searchLessons(query, offset,
            { result -> lessonResults.value = result },
            { throwable -> error.value = throwable }
        )
    }

    // Hilfsfunktionen für Quizze
    suspend fun getSearchResultsQuiz(query: String, offset: Int) {
        loading.value = true
        repository.searchQuizzes(query, offset,
            { result -> quizResults.value = result },
            { throwable -> error.value = throwable }
        )
    }

    // Hilfsfunktionen für Konzeptseiten
    suspend fun getSearchResultsConceptPages(query: String, offset: Int) {
        loading.value = true
        // Concept-page results are written to allResults rather than to a list of their own.
        repository.searchConceptPages(query, offset,
            { result -> allResults.value = result },
            { throwable -> error.value = throwable }
        )
    }

    /**
     * Searches courses, lessons and quizzes for the term, first page each, one after another;
     * concept pages are not included.
     */
    suspend fun search(term: String) = searchAllTypes(term)

    // Lädt Suchvorschläge im Scope des ViewModels
    fun getSearchTermSuggestions(context: Context, query: String, limit: Int) {
        // viewModelScope runs on the main thread, so the assignment below is allowed, and the
        // request is cancelled when the ViewModel is cleared; a null result is posted as well.
        viewModelScope.launch {
            suggestions.value = repository.getSearchTermSuggestions(context, query, limit)
        }
    }
}
