/*
 * Passes each non-null course result to the fragment's adapter, then marks that section loaded.
 */
package de.selvivo.android.app.presentation.search

import model.Empty

internal class CourseDataObserver(val fragment: SearchFragment) : (Empty?) -> Unit {
    override fun invoke(o: Empty?) {
        if (o != null) {
            fragment.getAdapter()?.onCourseDataChanged(o)
            fragment.onSectionLoaded(o)
        }
    }
}
