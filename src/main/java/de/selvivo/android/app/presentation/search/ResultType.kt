package de.selvivo.android.app.presentation.search

/**
 * The kinds of search results, each shown on a page of its own.
 */
enum class ResultType {
    COURSE,
    LESSON,
    QUESTION,
    CONCEPT_PAGE,
    SIMPLE_CONCEPT_PAGE,
}
