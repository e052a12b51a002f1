/*
 * Turns a tapped search hit into lecture arguments and passes them to the adapter's moduleMediator
 * through onLoadState.
 */
package de.selvivo.android.app.presentation.search

import android.os.Bundle
import model.SearchHit

class LectureResultClickListener internal constructor(
    private val navigator: SearchResultsAdapter,
) : SearchResultCallbacks {

    override fun onResultSelected(hit: SearchHit) {
        val arguments = Bundle()
        // The uid is the hit id with an "l_" prefix, so id 42 gives "l_42".
        arguments.putString("arg_lecture_uid", "l_" + hit.id)
        arguments.putString(
            "normalized_title",
            if (hit.item != null) hit.item!!.normalizedTitle else null
        )
        arguments.putString("title", if (hit.item != null) hit.item!!.title else null)
        navigator.moduleMediator.onLoadState(arguments)
    }
}
