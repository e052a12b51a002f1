/*
 * Routes a click to one of four targets chosen by the action code given at construction. The
 * target must have the type that code expects, or the cast throws ClassCastException.
 */
package de.selvivo.android.app.presentation.videolecture

import android.view.View
import app.presentation.comments.LectureQuizFragment
import app.home.HomeDashboardAdapter
import app.quiz.QuizQuestionFragment

class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as ReportMistakeActivity).onBackPressedDispatcher.onBackPressed()
                return
            }
            1 -> {
                HomeDashboardAdapter.startMediatorPrimary(target as HomeDashboardAdapter)
                return
            }
            2 -> {
                (target as LectureQuizFragment).showResetExamDialog()
                return
            }
            else -> {
                QuizQuestionFragment.submitAnswer(target as QuizQuestionFragment)
                return
            }
        }
    }
}
