/*
 * Position callback that smooth-scrolls the transcript list and then posts a
 * ScrollToPositionRunnable for the same position, which runs later on the UI thread.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

/**
 * Scroll transcript to a specific adapter position.
 */
class ScrollToStartTimeHandler(
    private val fragment: TranscriptFragment
) : (Int) -> Unit {

    override fun invoke(adapterPosition: Int) {
        // binding is null once the view is gone, and both calls then do nothing.
        fragment.binding?.recyclerView?.smoothScrollToPosition(adapterPosition)
        fragment.binding?.recyclerView?.post(ScrollToPositionRunnable(fragment, adapterPosition))
    }
}
