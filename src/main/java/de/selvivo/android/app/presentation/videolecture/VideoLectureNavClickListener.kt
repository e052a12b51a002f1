/*
 * Turns a click into a single call on the fragment it was built with, chosen by the action code,
 * or opens the learning-path catalog.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity
import de.selvivo.android.module.lecture.quiz.QuizFragment
import app.privovan.PrivoVanOptionsFragment
import app.ui.RefreshableFragment
import lecturenavigation.LectureNavigationFragment

/**
 * Action codes: 0 VideoPlayerFragment, 1 LectureNavigationFragment, 2 QuizFragment, and anything
 * else PrivoVanOptionsFragment. These differ from VideoLectureClickListener, where 1 means
 * QuizFragment. A mismatched target throws ClassCastException when clicked.
 */
class VideoLectureNavClickListener(
    val target: RefreshableFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Action 0 calls onPlayerControlClick, not the onPlayerActionClick that
            // VideoLectureClickListener uses for the same code.
            0 -> (target as VideoPlayerFragment).onPlayerControlClick()
            1 -> (target as LectureNavigationFragment).onNavigationClick()
            2 -> (target as QuizFragment).onQuizControlClick()
            else -> {
                val fragment: Fragment = target as PrivoVanOptionsFragment
                // Here the target serves only as the launching Fragment, and no
                // PrivoVanOptionsFragment method is called.
                fragment.startActivity(
                    Intent(
                        fragment.activity, LPCatalogActivity::class.java
                    )
                )
            }
        }
    }
}
