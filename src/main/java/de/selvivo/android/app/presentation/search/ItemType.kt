package de.selvivo.android.app.presentation.search

/**
 * The row types of the search overview; the ordinal is the view type.
 */
enum class ItemType {
    COURSE,
    LESSON,
    QUESTION,
    SIMPLE_CONCEPT_PAGE,
}
