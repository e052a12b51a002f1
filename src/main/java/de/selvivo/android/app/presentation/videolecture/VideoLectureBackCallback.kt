package de.selvivo.android.app.presentation.videolecture

import androidx.activity.OnBackPressedCallback
import de.selvivo.android.app.core.data.videolecture.LecturePageId

/**
 * Enabled from construction, so it takes every back press while registered. The order is: close
 * the overlay, then leave fullscreen, then let the player handle it, then finish.
 */
class VideoLectureBackCallback(private val activity: VideoLectureActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.isOverlayShown()) {
            val currentOverlayFragment = activity.getLecturePageOverlayFragment()
            if (currentOverlayFragment != null) {
                // Only the notes and discussion pages get their keyboard hidden; other page ids
                // skip this step.
                if (currentOverlayFragment.pageItem.id == LecturePageId.NOTES.id) {
                    currentOverlayFragment.notesFragment?.hideKeyboard()
                } else if (currentOverlayFragment.pageItem.id == LecturePageId.DISCUSSION.id) {
                    currentOverlayFragment.discussionFragment?.hideKeyboard()
                }
            }

            val ft = activity.beginAnimatedTransaction()
            ft.hide(
                activity.getLecturePageOverlayFragment()!!
            )
            ft.commit()
            activity.loadLecture()
            activity.clearOverlayShown()
        } else {
            if (activity.isFullscreen() || activity.getVideoPlayerFragment()?.isPlayerFullscreen() == true) {
                // in fullscreen the player handles back first
                activity.getVideoPlayerFragment()?.exitFullscreen()
            } else {
                // With no player fragment the activity finishes directly.
                if (activity.getVideoPlayerFragment() != null) {
                    activity.getVideoPlayerFragment()?.handleBackPressed()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
