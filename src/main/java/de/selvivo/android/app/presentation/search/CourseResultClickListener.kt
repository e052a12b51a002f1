/*
 * Turns a tapped search hit into course arguments and passes them to the adapter's moduleMediator
 * through onRestoreState.
 */
package de.selvivo.android.app.presentation.search

import android.os.Bundle
import model.SearchHit

class CourseResultClickListener internal constructor(
    private val navigator: SearchResultsAdapter,
) : SearchResultCallbacks {

    override fun onResultSelected(hit: SearchHit) {
        val arguments = Bundle()
        arguments.putString("arg_course_uid", hit.id)
        // The title is stored as null when the hit carries no item.
        arguments.putString("title", if (hit.item != null) hit.item!!.title else null)
        navigator.moduleMediator.onRestoreState(arguments)
    }
}
