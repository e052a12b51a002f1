/*
 * Handles a tapped quiz hit in one of two ways. Gated items from a logged-out user go to the free
 * trial screen through moduleMediator. All other hits start QuizActivity for that single question,
 * with extras that describe a one-question quiz opened from search.
 */
package de.selvivo.android.app.presentation.search

import android.content.Intent
import android.os.Bundle
import app.bridge.BundleLayoutHelper
import de.selvivo.android.dao.model.quiz.QuizOverview
import de.selvivo.android.module.lecture.quiz.QuizActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import java.io.Serializable
import model.SearchHit

class QuizResultClickListener internal constructor(
    private val navigator: SearchResultsAdapter,
) : SearchResultCallbacks {

    override fun onResultSelected(hit: SearchHit) {
        // Items of type 2 require a logged-in user; otherwise the free trial screen is shown
        val trial = hit.item != null && hit.item!!.type == 2
        if (trial && !navigator.userRepository.isLoggedIn()) {
            // The bundle is built from a view-state key and the value 6 and then handed to
            // onConfigChanged, and the return skips the quiz launch.
            val args = BundleLayoutHelper.createBundle(
                "free_trial_on_demand_view_state",
                6
            )
            navigator.moduleMediator.onConfigChanged(args)
            return
        }

        val intent = Intent(navigator.context, QuizActivity::class.java)
        val bundle = Bundle()
        val overview = QuizOverview()
        overview.setAll(1)

        val questionId = hit.id
        // Without an id no question extras are added, but the count and single-question flags
        // below still describe one question.
        if (questionId != null) {
            bundle.putSerializable("extra_question_id", Integer.parseInt(questionId))
            // Both extras carry the parsed id, and the list holds only this question, so "17"
            // gives [17].
            bundle.putSerializable(
                "question_ids_lis",
                listOf(Integer.parseInt(questionId)) as Serializable
            )
        }

        bundle.putSerializable("quiz_overview", overview)
        bundle.putSerializable("use_old_quiz", false)
        bundle.putBoolean("param_quiz_overview_available", true)
        bundle.putInt("param_quiz_questions_count", 1)
        bundle.putBoolean("param_quiz_single_question", true)
        bundle.putInt(
            "VIDEO_PREVIEW_ORIGIN",
            SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.SEARCH.ordinal
        )
        intent.putExtras(bundle)
        navigator.context.startActivity(intent)
    }
}
