/*
 * Shows the final exam summary for one category. On each resume it asks the view model to load the
 * exam's questions and state, and two observers redraw the icon, texts and header button as either
 * value arrives. The questions observer also keeps the list, so the header button can start
 * QuizActivity with their ids. A load error hides the content until the next resume makes it
 * visible again. Observers are registered in onCreateView, so viewModel must already be set by
 * then.
 */
package de.selvivo.android.module.lecture.quiz

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.binding.FragmentFinalExamOverviewBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.model.Exam
import de.selvivo.android.model.ExamState
import de.selvivo.android.model.Question
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import app.ui.RefreshableFragment
import androidx.core.content.ContextCompat

class FinalExamOverviewFragment : RefreshableFragment() {

    /**
     * Set only from the arguments in onCreate; while it is null, onResume loads nothing.
     */
    private var categoryId: Int? = null
    internal lateinit var binding: FragmentFinalExamOverviewBinding
    lateinit var viewModel: QuizExamViewModel
    /**
     * Latest question list from the view model. startFinalExam reads it, so the button does
     * nothing until questions have arrived.
     */
    internal var questions: List<Question>? = null

    private fun setObservers() {
        // The count is read from the questions value at the moment the state arrives. Questions
        // that arrive later update the shown count against the current state.
        viewModel.examState.observe(viewLifecycleOwner) { exam ->
            updateExamState(exam, viewModel.questions.value?.size ?: 0)
        }
        viewModel.questions.observe(viewLifecycleOwner) {
            questions = it
            viewModel.examState.value?.let { exam -> updateExamState(exam, it?.size ?: 0) }
        }
        // This hiding is undone only in onResume, which makes the container visible before
        // reloading.
        viewModel.questionsError.observe(viewLifecycleOwner) {
            binding.container.visibility = View.GONE
        }

        (binding.header.button as Button).setOnClickListener { v: View? ->
            startFinalExam()
        }
    }

    /**
     * Builds the QuizActivity extras from the stored questions: their ids in list order, the
     * category if known, and a count that equals the number of ids sent.
     */
    fun startFinalExam() {
        val questionslist = questions ?: return
        // An empty list would open a quiz with no questions, so nothing starts.
        if (questionslist.isEmpty()) return
        val intent = Intent(activity, QuizActivity::class.java)
        val args = Bundle()
        val questionsId = ArrayList<Int>()
        // Sent empty: the final exam starts without previously answered questions
        val answered = ArrayList<Any>()
        if (questions != null) {
            for (questionId in questionslist) {
                questionsId.add(questionId.questionId)
            }
        }
        args.putSerializable("question_ids_lis", questionsId)
        args.putSerializable("learning_path_final_exam_questions", answered)
        args.putBoolean("use_old_quiz", true)
        args.putBoolean("final_exam_view", true)
        args.putBoolean("param_quiz_overview_available", true)
        args.putBoolean("param_is_course_exam", true)
        args.putBoolean("learning_path_final_exam", true)
        categoryId?.let {
            args.putInt("param_selected_category_id", it)
        }
        args.putInt("param_quiz_questions_count", questions?.size ?: 0)
        args.putInt(
            "VIDEO_PREVIEW_ORIGIN",
            SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.FINAL_EXAM.ordinal
        )
        intent.putExtras(args)
        startActivity(intent)
    }

    /**
     * Redraws the header for the given exam. buttonText starts as the repeat label, so a null exam
     * or null state leaves the icon and texts untouched but still shows the button with that
     * label. State values other than the three handled ones do the same. Nothing happens while the
     * fragment has no activity, because resources and requireActivity need one.
     */
    internal fun updateExamState(exam: Exam?, countquestions: Int) {
        if (activity != null) {
            var buttonText = resources.getString(R.string.action_repeat_exam)
            val examState = exam?.examState
            if (exam != null && examState != null) {
                when (examState) {
                    ExamState.COMPLETED -> {
                        binding.iconImage.setImageResource(R.drawable.ic_final_exam)
                        binding.iconImage.setImageTintList(
                            ContextCompat.getColorStateList(
                                requireActivity(), R.color.green
                            )
                        )
                        binding.detailText.text = getString(R.string.congratulations)
                        // %s%% prints the percentage followed by a literal percent sign. For
                        // example, a percentage of 85 gives "85% " followed by the qualified
                        // string.
                        val finalexam = String.format(
                            "%s%% %s",
                            exam.percentage, getString(R.string.qaulified)
                        )
                        binding.titleText.text = finalexam
                        binding.subtitleText.text = ""
                        buttonText = resources.getString(R.string.action_repeat_exam)
                    }
                    ExamState.NON_COMPLETED -> {
                        binding.iconImage.setImageResource(R.drawable.ic_final_exam)
                        binding.iconImage.setImageTintList(
                            ContextCompat.getColorStateList(
                                requireActivity(), R.color.colorPrimary
                            )
                        )
                        binding.detailText.text = ""
                        // For example, 12 questions give "12 " followed by the MC string. The
                        // count comes from the caller, not from the exam.
                        val titledetail = String.format("%s %s", countquestions, getString(R.string.MC))
                        binding.titleText.text = titledetail
                        binding.subtitleText.text = ""
                        buttonText = resources.getString(R.string.action_sample_test)
                    }
                    ExamState.FAILED -> {
                        binding.iconImage.setImageResource(R.drawable.ic_circle_circle)
                        binding.iconImage.setImageTintList(
                            ContextCompat.getColorStateList(
                                requireActivity(), R.color.red
                            )
                        )
                        binding.detailText.text = getString(R.string.unfortunately)
                        val notquilified = String.format(
                            "%s%% %s",
                            exam.percentage, getString(R.string.qaulified)
                        )
                        binding.titleText.text = notquilified
                        val oldresult = getString(R.string.percentgold)
                        // The percentgold resource is the format string, filled with the exam's
                        // pass threshold.
                        val tresult = String.format(oldresult, exam.percentageThreshold)
                        binding.subtitleText.text = tresult
                        buttonText = resources.getString(R.string.action_repeat_exam)
                    }
                    else -> {
                    }
                }
            }
            (binding.header.button as Button).text = buttonText
            (binding.header.button as Button).visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFinalExamOverviewBinding.inflate(inflater, container)
        getActionBarCompat()?.setDisplayHomeAsUpEnabled(true)
        getActionBarCompat()?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
        getActionBarCompat()?.setTitle(resources.getString(R.string.final_exam))
        // The observers use viewLifecycleOwner and the binding, so they are registered here, after
        // inflation, and live only as long as this view.
        setObservers()
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        binding.container.visibility = View.VISIBLE
        // Both loads repeat on every resume, including after returning from QuizActivity. Their
        // results reach the screen only through the observers.
        categoryId?.let { viewModel.getQuizExamQuestions(requireContext(), it) }
        categoryId?.let { viewModel.getQuizExamState(requireContext(), it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as SelvivoApplication)
            .appComponent
            .inject(this)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so categoryId stays null only when
            // there are no arguments at all.
            categoryId = it.getInt("param_selected_category_id")
        }
    }

}
