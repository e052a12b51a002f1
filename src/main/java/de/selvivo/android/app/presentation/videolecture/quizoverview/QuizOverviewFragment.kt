/*
 * Renders a lecture's quiz progress as a pie chart with a centre percentage and a caption.
 * onViewCreated injects the dependencies, reads the lecture uid from the arguments and subscribes
 * to the view model's lecture LiveData. onResume then asks the view model to load that lecture,
 * and each emitted lecture goes through showLecture, which tallies the questions with QuizOverview
 * before styling the chart and setting both texts.
 */
package de.selvivo.android.app.presentation.videolecture.quizoverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PieChartBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.dao.model.quiz.QuizOverview
import de.selvivo.android.model.Lecture
import javax.inject.Inject
import app.prefs.PieChartStyler

/**
 * Shows an overview of the quiz questions of a lecture.
 */
class QuizOverviewFragment : Fragment() {
    /**
     * Filled by the inject call in onViewCreated, so none of these fields may be read before that
     * point.
     */
    @Inject lateinit var viewModel: QuizOverviewViewModel
    @Inject lateinit var lectureRepository: LectureDataSource
    @Inject lateinit var chartManager: PieChartStyler

    private lateinit var binding: PieChartBinding

    /**
     * Zero means no lecture, and Bundle.getInt also yields 0 when "lecture_uid" is absent;
     * onResume then skips loading.
     */
    private var lectureUid = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PieChartBinding.inflate(inflater, container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        lectureUid = requireArguments().getInt("lecture_uid")

        viewModel.getLectureData().observe(viewLifecycleOwner) { lecture -> showLecture(lecture) }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onViewCreated, so the uid is already set, and each resume pushes a
        // fresh lecture to the observer.
        if (lectureUid != 0) {
            viewModel.getLecture(lectureUid)
        }
    }

    private fun showLecture(lecture: Lecture) {
        val quizOverview = QuizOverview()
        quizOverview.update(lecture.questions)

        // Pie chart segments
        val numSegments = quizOverview.correct + quizOverview.wrong + quizOverview.open

        val correct: Float
        val wrong: Float
        val open: Float

        // With no counted questions the shares would divide by zero, so an all-zero array is
        // passed instead.
        if (numSegments == 0) {
            correct = 0f
            wrong = 0f
            open = 0f

            chartManager.stylePieChart(binding.chart, floatArrayOf(correct, wrong, open))
        } else {
            // Integer division truncates before the conversion: 1 correct, 2 wrong and 0 open give
            // 33, 66 and 0, which sum to 99.
            correct = (quizOverview.correct * 100 / numSegments).toFloat()
            wrong = (quizOverview.wrong * 100 / numSegments).toFloat()
            open = (quizOverview.open * 100 / numSegments).toFloat()

            chartManager.stylePieChart(binding.chart, floatArrayOf(correct, wrong, open))
        }

        // Change the value in the center of the chart.
        val percentTotal = quizOverview.correct.toFloat() / quizOverview.all * 100

        // Rounds half up, except an exact .5 which is rounded down.
        val roundedHalfUp = percentTotal + 0.5f
        var percentToDisplay = "${roundedHalfUp.toInt()}%"

        // The fraction of roundedHalfUp is below 1, so % 2 leaves it unchanged and the test holds
        // only when roundedHalfUp is whole; 12.5 becomes 13.0 and the display falls back to the
        // truncated "12%", while 66.67 gives 67.17 and shows "67%".
        if ((roundedHalfUp - roundedHalfUp.toInt()) % 2 == 0f) {
            percentToDisplay = "${percentTotal.toInt()}%"
        }

        binding.valueText.text = percentToDisplay

        // Show text under the chart.
        val titleText = if (quizOverview.open == 0) {
            resources.getQuantityString(R.plurals.answered, quizOverview.all, quizOverview.all)
        } else {
            String.format(
                getString(R.string.label_count_answered),
                quizOverview.answered,
                quizOverview.all
            )
        }

        binding.titleText.text = titleText
    }
}
