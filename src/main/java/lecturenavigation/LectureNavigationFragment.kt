package lecturenavigation

import app.ui.RefreshableFragment

/**
 * A lecture screen's navigation part. Written from its one caller, VideoLectureNavClickListener,
 * which hands it the click on its navigation (up) button: that leaves the screen the way back does.
 */
class LectureNavigationFragment : RefreshableFragment() {

    fun onNavigationClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
