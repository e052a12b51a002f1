package de.selvivo.android.app.presentation.search

/**
 * Fetches search results for a specific result type (QUESTION, CONCEPT_PAGE, COURSE, LESSON).
 * Delegates to the corresponding fetch* helper.
 */
internal suspend fun fetchSearchResults(
    viewModel: SearchSharedViewModel,
    resultType: ResultType?,
    term: String,
    page: Int
) {
    // A null or unlisted result type falls through to the empty branch, so nothing is fetched.
    when (resultType) {
        ResultType.QUESTION -> viewModel.getSearchResultsQuiz(term, page)
        ResultType.CONCEPT_PAGE -> viewModel.getSearchResultsConceptPages(term, page)
        ResultType.COURSE -> viewModel.getSearchResultsCourses(term, page)
        ResultType.LESSON -> viewModel.getSearchResultsLesson(term, page)
        else -> {}
    }
}
