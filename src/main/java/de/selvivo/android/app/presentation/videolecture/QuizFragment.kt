/*
 * Shows a lecture's quiz as two child fragments, an overview and a question list, both keyed by
 * the lecture id read in onViewCreated. Each onResume looks up the lecture. When the network is
 * available and the lecture has a normalized title, it refreshes the questions first and loads the
 * children in the callback; otherwise it loads them at once. The paused flag is set in onPause and
 * cleared in onResume, and it keeps a late refresh callback from loading children while paused.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.presentation.comments.LectureQuizFragment
import app.ui.binding.ScrollContentBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.app.presentation.videolecture.quizoverview.QuizOverviewFragment
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment
import javax.inject.Inject

class QuizFragment : Fragment() {

    private var paused: Boolean = false
    private var lectureId = 0

    @Inject
    lateinit var repository: LectureDataSource

    /**
     * Both children are replaced, not added, so every resume puts in new instances. The guard also
     * skips the work when the fragment is detached.
     */
    private fun loadFragments() {
        if (activity != null && isAdded && !paused) {
            childFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.fragment_quiz_overview,
                            QuizOverviewFragment().also {
                                it.arguments = Bundle().apply { putInt("lecture_uid", lectureId) }
                            },
                            null
                    )
                    .commit()
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.lecture_questions, LectureQuizFragment().also {
                        // The question list receives the same id, but under arg_course_uid instead
                        // of lecture_uid.
                        it.arguments = Bundle().apply { putInt("arg_course_uid", lectureId) }
                    }, null)
                    .commit()

        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        val luid = Lecture.getLuid(lectureId)
        val lecture = repository.findLectureById(luid)

        // Set on every resume, before either path loads the children.
        SpacedRepetitionQuestionFragment.skipOpenCountCheck = true

        // When offline, or when no lecture is found, the refresh is skipped and the children load
        // without it.
        if (SelvivoApplication.instance.isNetworkAvailable && lecture?.normalizedTitle != null) {
            repository.refreshQuestions(
                    requireContext(),
                    Lecture.getLuid(lectureId),
                    lecture?.normalizedTitle!!,
                    { _ ->
                            loadFragments()
                    }
            )
        } else {
            loadFragments()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return ScrollContentBinding.inflate(inflater, container).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)
        // Read here because view creation precedes onResume, so lectureId is set before it is used
        // there.
        lectureId = requireArguments().getInt("lecture_uid")
    }
}
