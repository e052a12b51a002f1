/*
 * Lets the user report a mistake in a video or quiz question and sends it as feedback through
 * zendeskHelper. The "type" extra selects which mistake categories the view model loads, and each
 * category becomes a radio button. Submit is enabled only once a category is picked and a
 * non-blank message is typed. Pressing it shows a blocking progress dialog and builds a subject, a
 * plain-text description and a tag for the report type. The result is passed to sendFeedback
 * together with a ReportMistakeCallback for this activity.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import app.ui.binding.FormBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.model.LectureItem
import de.selvivo.android.ui.RequestedOrientationActivity
import app.ui.insets.limitWidthToShortSide
import javax.inject.Inject
import app.prefs.MessageHelper
import app.prefs.ZendeskFeedback

class ReportMistakeActivity :
    RequestedOrientationActivity() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var zendeskHelper: ZendeskFeedback
    @Inject
    lateinit var messageHelper: MessageHelper
    lateinit var viewModel: LectureViewModel
    /**
     * A new non-cancelable dialog is stored here on every submit press; nothing in this class
     * dismisses it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Read from the "type" extra; only "video" and "quiz" produce report content, and null skips
     * loading categories.
     */
    private var reportType: String? = null
    private lateinit var binding: FormBinding

    /**
     * Example: input "   " trims to empty and stays disabled. "Typo" with no button checked also
     * stays disabled, because -1 means no checked radio button.
     */
    private fun updateSubmitState() {
        binding.button.isEnabled = !TextUtils.isEmpty(binding.input.text.toString().trim())
                && binding.group.checkedRadioButtonId != -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as SelvivoApplication)
            .appComponent
            .injectReportMistakeActivity(this)
        // viewModel is lateinit, so it must be assigned by this point; the injection below and
        // getReportMistakeTypes both use it.
        initViewModel(LectureViewModel::class.java)
        (applicationContext as SelvivoApplication)
            .appComponent
            .injectLectureViewModel(viewModel)

        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        reportType = intent.getStringExtra("type")
        // Without a "type" extra no radio buttons are added, so the submit button can never become
        // enabled.
        reportType?.let { type ->
            viewModel.getReportMistakeTypes(type, this)
            // Each emitted list is appended to the radio group; existing options are not removed
            // first.
            viewModel.mistakeTypes.observe(this) { items ->
                addReportTypeOptions(items)
            }
        }
        // Both the category choice and text edits re-run updateSubmitState, so the button tracks
        // the two conditions together.
        binding.group.setOnCheckedChangeListener { _, _ ->
            updateSubmitState()
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.image.setOnClickListener(ActionClickListener(this, 0))
        binding.button.setOnClickListener {
            progressDialog = ProgressDialog(this).apply {
                setMessage(getString(R.string.report_mistake_pd_message))
                setCancelable(false)
                show()
            }

            // prepare variables
            val subject: String
            val description: String
            val zendeskFeatureTag: String

            // subject, description and zendeskFeatureTag are vals, so every branch must assign
            // each of them exactly once.
            when (reportType) {
                "video" -> {
                    // The lecture uid comes from "arg_lecture_uid" and defaults to 0 when the
                    // extra is missing.
                    subject = getString(
                        R.string.zendesk_report_mistake_video_subject,
                        intent.getIntExtra("arg_lecture_uid", 0)
                    )
                    // currentUser is force-unwrapped, so submitting with no current user throws
                    // here.
                    val userName = application.currentUser!!.username
                    val name = application.currentUser!!.name
                    val userId = application.currentUser!!.uId
                    // Submit is enabled only while a radio button is checked, so the id here is
                    // not -1. The tag is the LectureItem id set in addReportTypeOptions.
                    val radioButton = findViewById<RadioButton>(binding.group.checkedRadioButtonId)
                    val category = radioButton.tag
                    val title = intent.getStringExtra("title")
                    val lectureUid = intent.getIntExtra("arg_lecture_uid", 0)
                    val playerPos = intent.getLongExtra("last_player_position", 0)
                    val editLink = "https://cms.example/admin.php/lecture/$lectureUid/edit"

                    // The description is the trimmed user text, then a separator line, then one
                    // "key: value" line per field. Example: " Audio cut " becomes "Audio
                    // cut\n>-…-<\nuser_email: …" and so on.
                    val header = StringBuilder()
                        .append(binding.input.text.toString().trim())
                        .append("\n")
                        .append(">--------------------------------<")
                        .append("\n")
                        .append("user_email: $userName")
                        .append("\n")
                        .append("user_name: $name")
                        .append("\n")
                        .append("user_id: $userId")
                        .append("\n")
                        .append("category: $category")
                        .append("\n")
                        .append("content_type: video")
                        .append("\n")
                        .append("content_title: $title")
                        .append("\n")
                        .append("content_id: $lectureUid")
                        .append("\n")
                        .append("content_position: $playerPos")
                        .append("\n")
                        .append("content_edit_link: $editLink")
                        .append("\n")
                        .toString()

                    description = header
                    zendeskFeatureTag = getString(R.string.zendesk_report_mistake_video_tag)
                }
                "quiz" -> {
                    // For quizzes, the "quiz_overview" extra serves as the question id in both the
                    // subject and content_id.
                    subject = getString(
                        R.string.zendesk_report_mistake_quiz_subject,
                        intent.getIntExtra("quiz_overview", 0)
                    )
                    val userName = application.currentUser!!.username
                    val name = application.currentUser!!.name
                    val userId = application.currentUser!!.uId
                    val radioButton = findViewById<RadioButton>(binding.group.checkedRadioButtonId)
                    val category = radioButton.tag
                    val quizId = intent.getIntExtra("quiz_overview", 0)
                    val lectureId = intent.getIntExtra("arg_lecture_uid", 0)
                    // The edit link is built from the lecture id, not the quiz id.
                    val editLink = "https://review.example/en/lecture/questions/edit/$lectureId"

                    // Same layout as the video report, but with content_type quiz_question and the
                    // lecture id added, and without title or player position.
                    val header = StringBuilder()
                        .append(binding.input.text.toString().trim())
                        .append("\n")
                        .append(">--------------------------------<")
                        .append("\n")
                        .append("user_email: $userName")
                        .append("\n")
                        .append("user_name: $name")
                        .append("\n")
                        .append("user_id: $userId")
                        .append("\n")
                        .append("category: $category")
                        .append("\n")
                        .append("content_type: quiz_question")
                        .append("\n")
                        .append("content_id: $quizId")
                        .append("\n")
                        .append("content_lecture_id: $lectureId")
                        .append("\n")
                        .append("content_edit_link: $editLink")
                        .append("\n")
                        .toString()

                    description = header
                    zendeskFeatureTag = getString(R.string.zendesk_report_mistake_quiz_tag)
                }
                else -> {
                    // An unrecognised type still reaches sendFeedback, but with all three values
                    // empty.
                    subject = ""
                    description = ""
                    zendeskFeatureTag = ""
                }
            }
            // Runs on every submit press; the callback receives this activity.
            zendeskHelper.sendFeedback(
                subject,
                description,
                ReportMistakeCallback(this),
                zendeskFeatureTag
            )
        }
        binding.content.limitWidthToShortSide()
    }

    /**
     * Each item adds two children to the group: a padded radio button and then a full-width
     * divider View of dividerHeight. Only the radio buttons can be checked.
     */
    private fun addReportTypeOptions(types: List<LectureItem>) {
        types.forEach {
            val radioButton = RadioButton(this).apply {
                text = it.title
                // The item id is stored as the tag and later written into the report as
                // "category".
                tag = it.id
                val padding = this@ReportMistakeActivity.resources.getDimensionPixelSize(R.dimen.default_padding)
                setPadding(padding, padding, padding, padding)
            }
            val divider = View(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    this@ReportMistakeActivity.resources.getDimensionPixelSize(R.dimen.dividerHeight)
                )
                setBackgroundColor(ContextCompat.getColor(this@ReportMistakeActivity, R.color.divider))
            }
            binding.group.addView(radioButton)
            binding.group.addView(divider)
        }
    }
}
