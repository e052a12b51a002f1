package de.selvivo.android.app.presentation.search

/**
 * Searches courses, lessons and quizzes for the given term, first page each.
 */
internal suspend fun SearchViewModel.searchAllTypes(term: String) {
    // The fetches run one after another; concept pages are not included.
    fetchCourses(term, 0)
    fetchLessons(term, 0)
    fetchQuizzes(term, 0)
}
