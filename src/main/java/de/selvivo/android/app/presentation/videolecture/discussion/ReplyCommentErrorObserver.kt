/*
 * Reports a failed reply as a long toast with the error_sending_answer text, whatever the
 * throwable is, null included.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import android.widget.Toast
import de.selvivo.android.R

internal class ReplyCommentErrorObserver(private val fragment: DiscussionFragment) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // requireContext throws if the fragment is detached.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_sending_answer), Toast.LENGTH_LONG)
            .show()
    }
}
