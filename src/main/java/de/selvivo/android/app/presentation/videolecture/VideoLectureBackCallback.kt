/*
 * Decides what the back key does on the video lecture screen, in priority order: close a shown
 * page overlay, leave fullscreen, let the player handle back, or finish the activity. The callback
 * is created enabled, and it reads and changes the activity's overlay state directly.
 */
package de.selvivo.android.app.presentation.videolecture

import androidx.activity.OnBackPressedCallback
import de.selvivo.android.app.core.data.videolecture.LecturePageId

class VideoLectureBackCallback(private val activity: VideoLectureActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.isOverlayShown) {
            val currentOverlayFragment = activity.lecturePageOverlayFragment
            if (currentOverlayFragment != null) {
                // The notes and discussion pages, picked by the overlay page's id, have their
                // keyboard dismissed before hiding, while other pages need no such step.
                if (currentOverlayFragment.data.id == LecturePageId.NOTES.id) {
                    currentOverlayFragment.notesFragment?.hideKeyboard()
                } else if (currentOverlayFragment.data.id == LecturePageId.DISCUSSION.id) {
                    currentOverlayFragment.discussionFragment?.hideKeyboard()
                }
            }

            // The overlay is hidden rather than removed, so it keeps its state, and the !!
            // requires the overlay fragment to be non-null whenever isOverlayShown is true.
            val ft = VideoLectureActivity.beginAnimatedTransaction(activity)
            ft.hide(
                activity.lecturePageOverlayFragment!!
            )
            ft.commit()
            activity.updateTabsList()
            // Clearing the flag sends the next back press on to the fullscreen and player branch.
            activity.isOverlayShown = false
        } else {
            // Either the activity's flag or the player's own state counts as fullscreen, and ==
            // true treats a missing player as not fullscreen.
            if (activity.isFullscreen || activity.videoPlayerFragment?.isPlayerFullscreen() == true) {
                // in fullscreen the player handles back first
                activity.videoPlayerFragment?.exitFullscreen()
            } else {
                // When a player exists it handles back, and the activity finishes only when there
                // is none.
                if (activity.videoPlayerFragment != null) {
                    activity.videoPlayerFragment?.handleBackPressed()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
