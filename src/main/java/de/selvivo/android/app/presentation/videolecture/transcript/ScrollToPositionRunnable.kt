/*
 * Scrolls the transcript list so that the row at a given position settles where the fragment's
 * snap helper would put it. If that row is not currently laid out, it does nothing.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

class ScrollToPositionRunnable(
    private val fragment: TranscriptFragment,
    private val position: Int
) :
    Runnable {
    override fun run() {
        val layoutManager = fragment.layoutManager
        val selectedView = layoutManager.findViewByPosition(position)
        selectedView?.let {
            val snapDistance =
                fragment.snapHelper.calculateDistanceToFinalSnap(
                    layoutManager,
                    it
                )!!
            // A distance of zero on both axes means the row is already snapped, so no scroll is
            // issued.
            if (!(snapDistance[0] == 0 && snapDistance[1] == 0)) {
                fragment.binding?.recyclerView?.scrollBy(snapDistance[0], snapDistance[1])
            }
        }
    }
}
