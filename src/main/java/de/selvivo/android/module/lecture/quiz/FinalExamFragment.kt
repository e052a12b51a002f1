/*
 * Displays the final exam status of a course and launches QuizActivity with the exam's questions.
 * Loading is a chain through FinalExamViewModel LiveData: loadCourse requests the course, the
 * course observer calls onCourseLoaded, which requests questions, onCourseExamLoaded stores the
 * question list and requests the course exam, and the courseExam observer renders it in
 * updateExamView. The questions field is shared state: it is set before the exam view is drawn,
 * read by startQuiz, and once non-null it makes onStart reload. The normalized_title and
 * arg_course_uid arguments must be present, since they are dereferenced with !!.
 */
package de.selvivo.android.module.lecture.quiz

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import clicklisteners.ActivityClickListener
import app.ui.binding.RefreshableListBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.dao.model.quiz.QuizQuestion
import de.selvivo.android.model.Course
import de.selvivo.android.model.ExamState
import de.selvivo.android.model.Question
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import app.ui.RefreshableFragment
import javax.inject.Inject

/**
 * Shows the state of a course's final exam and starts the exam quiz.
 */
@Deprecated("")
class FinalExamFragment : RefreshableFragment() {

    @Inject
    lateinit var app: SelvivoApplication

    private lateinit var binding: RefreshableListBinding

    @Inject
    lateinit var viewModel: FinalExamViewModel

    /**
     * Holds the list from the last onCourseExamLoaded call and is null until then; once it is
     * non-null, onStart reloads the course.
     */
    private var questions: List<Question>? = null



    /**
     * Update the view with final exam data (the number of questions & status of the exam)
     *
     * @param course course
     */
    fun updateExamView(course: Course) {

        // Keeps the start title when the exam or its state is null, or when the state matches no
        // branch.
        var footerButtonText = getString(R.string.presentation_test_start_button_title)
        val exam = course.exam


        if (exam != null && exam.examState != null) {
            when(exam.examState){
                ExamState.NON_COMPLETED -> {
                    binding.iconImage.setImageResource(R.drawable.ic_pause)
                    binding.iconImage.imageTintList =
                        ContextCompat.getColorStateList(requireActivity(), R.color.lec_grey_D4)
                    binding.detailText.text = ""
                    // Requires questions to be set, because questions!!.size is read; for example,
                    // 12 questions give "12 " followed by the questions label.
                    binding.titleText.text = String.format("%s %s", questions!!.size, getString(
                        R.string.expert_quiz_questions))
                    binding.subtitleText.text = ""
                    footerButtonText = getString(R.string.quiz_resume)
                }
                ExamState.FAILED -> {
                    binding.iconImage.setImageResource(R.drawable.ic_remove_circle)
                    binding.iconImage.imageTintList =
                        ContextCompat.getColorStateList(requireActivity(), R.color.lec_red_F4)
                    binding.detailText.text = getString(R.string.expert_quiz_failed)
                    // The %% yields a literal percent sign, so a percentage of 80 renders as "80%
                    // " followed by the correctly-answered label.
                    binding.titleText.text = String.format("%s%% %s", exam.percentage,
                        getString(
                            R.string.expert_quiz_share_answered_correctly))
                    // The benchmark string is itself a format pattern that receives
                    // percentageThreshold.
                    binding.subtitleText.text = String.format(getString(
                        R.string.expert_quiz_benchmark), exam.percentageThreshold)
                    footerButtonText = getString(R.string.presentation_test_start_button_title)
                }
                ExamState.COMPLETED -> {
                    binding.iconImage.setImageResource(R.drawable.ic_pause)
                    binding.iconImage.imageTintList =
                        ContextCompat.getColorStateList(requireActivity(), R.color.lec_green_1F)
                    binding.detailText.text = getString(R.string.exam_camelcase_completed)
                    binding.titleText.text = String.format("%s%% %s", exam.percentage,
                        getString(
                            R.string.expert_quiz_share_answered_correctly))
                    binding.subtitleText.text = ""
                    footerButtonText = getString(R.string.presentation_test_start_button_title)
                }
                else -> {}
            }
        }

        // The header Button gets the chosen text, is made visible, and gets a click listener built
        // from this fragment and 1.
        with(binding.header.view as Button) {
            text = footerButtonText
            visibility = View.VISIBLE
            setOnClickListener(ActivityClickListener(this@FinalExamFragment, 1))
        }

        // This runs after the state branch, so when isUnmeteredNetworkConnected returns false, the
        // offline texts overwrite whatever the exam state set and the button falls back to the
        // start title.
        if (!app.isUnmeteredNetworkConnected()) {
            binding.iconImage.setImageResource(R.drawable.ic_pause)
            binding.iconImage.imageTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.lec_grey_D4)
            binding.detailText.text = ""
            binding.titleText.text = getString(R.string.no_internet_connection)
            binding.subtitleText.text = getString(R.string.no_internet_instruction)
            (binding.header.view as Button).text = getString(
                R.string.presentation_test_start_button_title)
            (binding.header.view as Button).setOnClickListener(ActivityClickListener(this, 1))
        }

        (binding.footer.view as RelativeLayout).visibility = View.GONE
    }

    /**
     * This is the first step after the course arrives: it shows the course title and requests
     * questions for the normalized_title argument and the course's uId, passing true through to
     * getQuestions.
     */
    fun onCourseLoaded(course:Course){

        binding.statusText.text = course.title

        val normalizedTitle = requireArguments().getString("normalized_title")
        val courseUid = course.uId

        viewModel.getQuestions(normalizedTitle!!, courseUid, true)

    }

    /**
     * Launches the Quiz Activity with the loaded exam questions.
     */
    fun startQuiz() {

        //without questions we just do nothing
        if (!questions.isNullOrEmpty()) {

            // Builds two parallel lists from the same questions, their IDs and their QuizQuestion
            // wrappers, both kept in the questions' order.
            val intent = Intent(activity, QuizActivity::class.java)
            val bundle = Bundle()
            val questionIdList = ArrayList<Int>()
            for (question in questions!!) {
                questionIdList.add(question.questionId)
            }
            bundle.putSerializable("question_ids_lis",
                questionIdList)

            val lectureQuestions = ArrayList<QuizQuestion>()
            for (question in questions!!) {
                lectureQuestions.add(QuizQuestion(question))
            }

            bundle.putSerializable("lecture_question",
                    lectureQuestions)

            // The remaining extras set flags and forward arg_lecture_uid and normalized_title
            // unchanged from this fragment's arguments.
            bundle.putBoolean("use_old_quiz", true)

            bundle.putBoolean("final_exam_view", true)

            bundle.putString("arg_lecture_uid", requireArguments().getString("arg_lecture_uid"))
            bundle.putBoolean("param_quiz_overview_available", true)
            bundle.putBoolean("param_is_course_exam", true)
            bundle.putString("normalized_title", requireArguments().getString("normalized_title"))

            bundle.putInt("param_quiz_questions_count", questions?.size?: 0)
            // The origin is passed as the enum's ordinal, so the receiver must map the Int back
            // using the same enum order.
            bundle.putInt("VIDEO_PREVIEW_ORIGIN",
                    SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.FINAL_EXAM.ordinal)

            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Stores the question list before requesting the course exam, so that updateExamView can read
     * its size when the exam arrives.
     */
    fun onCourseExamLoaded(list: List<Question>){
        questions = list
        val articleTitle = requireArguments().getString("normalized_title")
        viewModel.getCourseExam(articleTitle!!)

    }

    /**
     * Load the course
     */
    private fun loadCourse() {

        //show loader on footer
        (binding.footer.view as RelativeLayout).visibility = View.VISIBLE
        // Throws if arg_course_uid is missing; the footer loader shown above stays visible until
        // updateExamView hides it at its end.
        val courseId = requireArguments().getString("arg_course_uid")

        viewModel.getCourse(courseId!!)
    }

    /**
     * Sets up the action bar and a resume label on the header Button, then starts the first load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActionBarCompat()?.setDisplayHomeAsUpEnabled(true)
        getActionBarCompat()?.setHomeAsUpIndicator(R.drawable.ic_back)
        getActionBarCompat()?.setTitle(resources
                .getString(R.string.final_exam_view))
        (binding.header.view as Button).text = getString(R.string.quiz_resume)
        loadCourse()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = RefreshableListBinding.inflate(inflater, container)

        (requireActivity().application as SelvivoApplication).appComponent.inject(this)

        // Replaces the injected viewModel field with the instance from obtainViewModel, then
        // injects that instance so its dependencies are set before any load.
        viewModel = obtainViewModel(FinalExamViewModel::class.java)
        SelvivoApplication.instance.appComponent.inject(viewModel)

        setupRefreshLayout(binding.rootLayout)

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer dereferences its value with !!, so a null LiveData value throws; the
        // questions stream is handled by QuizObserver, constructed with this fragment and 0.
        viewModel.course.observe(viewLifecycleOwner) {
            onCourseLoaded(it!!)
        }

        viewModel.questions.observe(viewLifecycleOwner, QuizObserver(this, 0))
        viewModel.courseExam.observe(viewLifecycleOwner) {
            updateExamView(it!!)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // A refresh reruns the whole chain, starting from the course.
        startRefreshDelayed(binding.rootLayout)
        loadCourse()
    }

    override fun onStart() {
        super.onStart()
        // reload the state if the questions were already loaded, to check the exam state
        if (questions != null) {
            loadCourse()
        }
    }
}
