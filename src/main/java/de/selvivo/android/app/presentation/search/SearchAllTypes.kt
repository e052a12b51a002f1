package de.selvivo.android.app.presentation.search

/**
 * Searches courses, lessons and quizzes for the given term, first page each.
 */
internal suspend fun SearchSharedViewModel.searchAllTypes(term: String) {
    // The fetches run one after another; concept pages are not included.
    getSearchResultsCourses(term, 0)
    getSearchResultsLesson(term, 0)
    getSearchResultsQuiz(term, 0)
}
