package de.selvivo.android.app.presentation.search

import model.Empty

internal class LessonDataObserver(val fragment: AllSearchFragment) : (Empty?) -> Unit {
    override fun invoke(o: Empty?) {
        // Null emissions are skipped. The adapter is updated before the fragment is told the
        // section has loaded.
        if (o != null) {
            fragment.adapter?.onLessonDataChanged(o)
            fragment.onSectionLoaded(o)
        }
    }
}
