/*
 * Opens bookmarks of kind "courses" for the hit's id; a null or non-numeric id throws.
 */
package de.selvivo.android.app.presentation.search

import model.SearchHit

class CoursesMoreClickListener internal constructor(
    private val navigator: SearchResultsAdapter,
) : SearchResultCallbacks {

    override fun onResultSelected(hit: SearchHit) {
        navigator.openBookmarks(Integer.parseInt(hit.id!!), "courses")
    }
}
