/*
 * Binds one list row for either a course or a lecture and routes taps on its bookmark icon. Each
 * holder keeps only one of two bindings, set by whichever constructor built it, so bindCourse
 * works only on a holder built with ProgressMediaBinding and bindLecture only on one built with
 * ProgressSwitchBinding; the other binding stays null and its !! would throw. Both bind methods
 * switch on the same three content-type strings to pick the badge, the progress values and the
 * subtitle. They then decide clickability from network access or download state. Icon taps go to
 * the companion handlers, which read the stored access level to choose the next screen.
 */
package app.ui.assignments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSharedPreferences
import app.ui.binding.ProgressMediaBinding
import app.ui.binding.ProgressSwitchBinding
import coil.size.DurationFormat
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity
import de.selvivo.android.model.Course
import de.selvivo.android.model.DownloadState
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import java.text.DecimalFormat

class ContentItemViewHolder : RecyclerView.ViewHolder {
    /**
     * Set only by the first constructor; null when the holder was built for lectures.
     */
    private var binding: ProgressMediaBinding? = null
    /**
     * Set only by the second constructor; null when the holder was built for courses.
     */
    private var compactBinding: ProgressSwitchBinding? = null

    /**
     * Read by the companion click handlers to check the user's access level.
     */
    private val userState: AppSharedPreferences

    constructor(binding: ProgressMediaBinding, userState: AppSharedPreferences) : super(binding.root) {
        this.userState = userState
        this.binding = binding
    }

    constructor(compactBinding: ProgressSwitchBinding, userState: AppSharedPreferences) : super(compactBinding.root) {
        this.userState = userState
        this.compactBinding = compactBinding
    }

    /**
     * Fills the full row from a course: caption, bookmark icon state and, when contentType is one
     * of three known strings, badge, progress and subtitle. A null or unmatched contentType leaves
     * those views as an earlier bind left them, because nothing here resets them on a recycled
     * holder. The icon tap listener is attached only when contentType is non-null.
     */
    fun bindCourse(
        course: Course,
        context: Context,
        selfAssigned: Boolean,
        contentType: String?,
        app: SelvivoApplication,
        activityMediator: ActivityMediator
    ) {

        binding!!.caption.setText(course.title)
        binding!!.icon.setVisibility(View.VISIBLE)
        binding!!.icon.setImageResource(if (course.isBookmarked) R.drawable.ic_bookmark_white_filled else R.drawable.ic_bookmark_outline_white)

        if (contentType != null) {
            when (contentType) {
                "contentTypeVideo" -> {
                    binding!!.title.setText(course.getFormattedSublineTextVideo(context))
                    binding!!.badge.setImageResource(R.drawable.ic_badge_video)

                    // Defaults to 0, so a course without progress shows an empty bar; a video
                    // percent of 40 sets progress to 40.
                    var watched: Int? = 0
                    if (course.progress != null) {
                        watched = course.progress!!.video.percent
                    }
                    binding!!.progressBar.setProgress(watched!!)
                    binding!!.subtitle.setText(course.freeCountVideoFormatted)

                    val freeLessonAvailable = course.courseDetails.freeLecturesCount

                    // In each branch the subtitle text is set and then hidden.
                    binding!!.subtitle.setVisibility(View.GONE)
                }

                "contentTypeArticle" -> {
                    binding!!.title.setText(course.getFormattedSublineTextArticles(context))
                    binding!!.badge.setImageResource(R.drawable.ic_badge_doc_filled)

                    var watched: Int? = 0
                    if (course.progress != null) {
                        watched = course.progress!!.reviews.percent
                    }
                    binding!!.progressBar.setProgress(watched!!)
                    binding!!.subtitle.setText(course.freeCountArticlesFormatted)

                    val freeLessonAvailable = course.courseDetails.freeArticlesCount

                    binding!!.subtitle.setVisibility(View.GONE)
                }

                "contentTypeQuiz" -> {
                    binding!!.title.setText(course.getFormattedSublineTextQuestions(context))
                    binding!!.badge.setImageResource(R.drawable.ic_badge_filled_dogear)


                    var correct: Int? = 0
                    var wrong: Int? = 0

                    if (course.progress != null) {
                        correct = course.progress!!.questions.percentCorrect
                        wrong = course.progress!!.questions.percentWrong
                    }
                    // Primary progress is the correct share and secondary is correct plus wrong,
                    // so wrong answers show as the band between the two; 60 correct and 25 wrong
                    // give 60 and 85.
                    binding!!.progressBar.setProgress(correct!!)
                    binding!!.progressBar.setSecondaryProgress(correct + wrong!!)

                    binding!!.subtitle.setText(course.freeCountQuestionsFormatted)

                    val freeLessonAvailable = course.courseDetails.freeQuestionsCount

                    binding!!.subtitle.setVisibility(View.GONE)
                }
            }
            binding!!.icon.setOnClickListener { v ->
                ContentItemViewHolder.onCourseClick(this@ContentItemViewHolder, context, selfAssigned, activityMediator, app, course)
            }
        }
        // The container always gets CourseClickListener, whatever the content type; whether it
        // reacts depends on the clickable flag set below.
        binding!!.container.setOnClickListener(CourseClickListener(course, context, contentType, activityMediator))
        val offline = course.hasDownloadedLectures()

        binding!!.thumbnail.setVisibility(if (offline) View.VISIBLE else View.GONE)

        // A course is usable when the device is online or some lecture is downloaded. For example,
        // offline with no downloads shows the frame overlay and makes the container unclickable.
        val accessible = app.isNetworkAvailable || offline

        binding!!.frame.setVisibility(if (accessible) View.GONE else View.VISIBLE)
        binding!!.container.setClickable(accessible)
    }

    /**
     * Fills the compact row from a lecture. Only the video branch handles download state: toggle
     * switch, file size, percent footer and status icons. Articles and quizzes set only subtitle,
     * badge and progress. videoSize is a download percentage, with -1 used for a paused download.
     * While customAlertDialog is showing, the switch is not reset.
     */
    fun bindLecture(
        lecture: Lecture,
        context: Context,
        selfAssigned: Boolean,
        contentType: String?,
        isBmarkEmpty: Boolean,
        app: SelvivoApplication,
        activityMediator: ActivityMediator,
        videoSize: Int,
        customAlertDialog: AlertDialog?
    ) {

        compactBinding!!.hintText.text = lecture.title
        // isBmarkEmpty hides the bookmark icon and, further down, makes the row unclickable.
        compactBinding!!.imageView.setVisibility(if (isBmarkEmpty) View.GONE else View.VISIBLE)
        compactBinding!!.imageView.setImageResource(if (lecture.isBookmarked) R.drawable.ic_bookmark_white_filled else R.drawable.ic_bookmark_outline_white)
        compactBinding!!.contentLayout.setOnClickListener(LectureClickListener(lecture, activityMediator))

        // Self-assigned lectures count as accessible even when the lecture itself is not.
        val accessible = lecture.isAccessible || selfAssigned

        var subline = context.getString(R.string.item_details_view_state_free_video_subline)

        if (contentType != null) {
            when (contentType) {
                "contentTypeVideo" -> {
                    compactBinding!!.thumbnailView.setImageResource(if (accessible) R.drawable.ic_badge else R.drawable.ic_badge_locked)
                    val watched = lecture.progress.video.percent
                    compactBinding!!.loadingBar.setProgress(watched)
                    subline = context.getString(R.string.item_details_view_state_free_video_subline)

                    val duration = lecture.details.lecturesDuration
                    compactBinding!!.subtitleText.setText(
                        DurationFormat.formatDurationLocalized(duration, context))

                    val downloadStatus = lecture.getDownloadState()

                    // The download switch and size text appear only when isBmarkEmpty is true and
                    // the lecture is accessible; otherwise both are hidden.
                    if (isBmarkEmpty && accessible) {
                        compactBinding!!.toggleSwitch.setVisibility(if (accessible) View.VISIBLE else View.GONE)

                        // The listener is cleared before setChecked so that restoring the state
                        // from the model does not fire a listener left by an earlier bind. This
                        // step is skipped while the given dialog is showing.
                        if (customAlertDialog == null || !customAlertDialog.isShowing) {
                            compactBinding!!.toggleSwitch.setOnCheckedChangeListener(null)
                            // Checked for every state except NONE, so queued, paused and completed
                            // downloads all show as on.
                            compactBinding!!.toggleSwitch.setChecked(lecture.getDownloadState() !== DownloadState.NONE)
                        }
                        // Offline, the switch can only be used for a completed download; online it
                        // is always enabled.
                        if (!app.isNetworkAvailable) compactBinding!!.toggleSwitch.setEnabled(lecture.downloadState == DownloadState.COMPLETED)
                        else compactBinding!!.toggleSwitch.setEnabled(true)

                        // The size shows only while no download has started.
                        compactBinding!!.valueText.setVisibility(if (downloadStatus == DownloadState.NONE && accessible) View.VISIBLE else View.GONE)


                        // Human-readable file size, e.g. "1.5 MB"
                        val fileSize = lecture.fileSize
                        var sizeStr = "0"
                        if (fileSize > 0) {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            // digitGroups is the base-1024 exponent. For 1,572,864 bytes, log10
                            // gives about 6.197, which divided by about 3.010 is 2.06, truncated
                            // to 2. The value is then 1,572,864 / 1024² = 1.5, with the MB unit.
                            val digitGroups = (Math.log10(fileSize.toDouble()) / Math.log10(1024.0)).toInt()
                            sizeStr = DecimalFormat("#,##0.#").format(
                                fileSize / Math.pow(1024.0, digitGroups.toDouble())
                            ) + " " + units[digitGroups]
                        }

                        // For a size of zero or less the text view is cleared.
                        compactBinding!!.valueText.setText(if (sizeStr != "0") sizeStr else "")

                        compactBinding!!.labelText.setVisibility(View.GONE)
                    } else {
                        compactBinding!!.valueText.setVisibility(View.GONE)
                        compactBinding!!.toggleSwitch.setVisibility(View.GONE)
                    }

                    val isPreparing = lecture.getDownloadState() === DownloadState.PREPARING
                    // isQueued covers DOWNLOADING and PAUSED; INQUEUE is a different state, so
                    // showPausedText is true for exactly those two.
                    val isQueued = lecture.getDownloadState() === DownloadState.DOWNLOADING || lecture.getDownloadState() === DownloadState.PAUSED
                    val isInQueue = lecture.getDownloadState() === DownloadState.INQUEUE

                    val showPausedText = isQueued && !isInQueue
                    compactBinding!!.footerText.setVisibility(if (showPausedText) View.VISIBLE else View.GONE)

                    compactBinding!!.progressBar.setVisibility(if (showPausedText) View.VISIBLE else View.GONE)

                    if (showPausedText) {
                        // The percent text is set only for values from 0 to 100; anything else
                        // keeps the footer's earlier text.
                        if (videoSize >= 0 && videoSize <= 100) compactBinding!!.footerText.setText(videoSize.toString() + "%")
                    }
                    // Outside PREPARING, a PAUSED download shows the title text, hides the
                    // progress bar shown above and writes 0% when videoSize is -1; every other
                    // state hides the title text. During PREPARING the title text keeps its
                    // earlier visibility.
                    if (!isPreparing) {
                        if (lecture.getDownloadState() === DownloadState.PAUSED) {
                            compactBinding!!.titleText.setVisibility(View.VISIBLE)
                            compactBinding!!.progressBar.setVisibility(View.GONE)
                            if (videoSize == -1) compactBinding!!.footerText.setText("0%")
                        } else compactBinding!!.titleText.setVisibility(View.GONE)
                    }

                    compactBinding!!.iconView.setVisibility(if (downloadStatus === DownloadState.COMPLETED) View.VISIBLE else View.GONE)
                    // The arrow shows for every state except COMPLETED, NONE and DOWNLOADING, for
                    // example PAUSED, PREPARING or INQUEUE.
                    compactBinding!!.arrowView.setVisibility(if (downloadStatus === DownloadState.COMPLETED || downloadStatus === DownloadState.NONE || downloadStatus === DownloadState.DOWNLOADING) View.GONE else View.VISIBLE)
                }

                "contentTypeArticle" -> {
                    compactBinding!!.subtitleText.setText(lecture.getFormattedSublineTextArticles(context))

                    compactBinding!!.thumbnailView.setImageResource(R.drawable.ic_badge_doc_filled)
                    val watched = lecture.progress.reviews.percent
                    compactBinding!!.loadingBar.setProgress(watched)
                    subline = context.getString(R.string.item_details_view_state_free_video_subline)

                    val freeLessonAvailable = lecture.details.freeArticlesCount
                }
                "contentTypeQuiz" -> {
                    compactBinding!!.subtitleText.setText(lecture.getFormattedSublineTextQuestions(context))

                    compactBinding!!.thumbnailView.setImageResource(R.drawable.ic_badge_filled_dogear)
                    val correct = lecture.progress.questions.percentCorrect

                    val wrong = lecture.progress.questions.percentWrong
                    // As in bindCourse, the wrong share shows as the band between correct and
                    // correct plus wrong.
                    compactBinding!!.loadingBar.setProgress(correct)
                    compactBinding!!.loadingBar.setSecondaryProgress(correct + wrong)

                    subline = context.getString(R.string.item_details_view_state_free_video_subline)

                    val freeLessonAvailable = lecture.getDetails().getFreeQuestionsCount()
                }
            }
            // Every branch assigns the same string, and the label stays hidden.
            compactBinding!!.labelText.text = subline
            compactBinding!!.labelText.visibility = View.GONE

            // Here offline means no network and no completed download. For example, a PAUSED
            // download on an offline device shows the progress container.
            val offline = !app.isNetworkAvailable && lecture.getDownloadState() !== DownloadState.COMPLETED

            compactBinding!!.progressContainer.visibility = if (offline) View.VISIBLE else View.GONE

            // A row in bookmark-empty mode is never clickable, and neither is an offline row.
            compactBinding!!.contentLayout.isClickable = !offline && !isBmarkEmpty

            compactBinding!!.imageView.setOnClickListener {
                ContentItemViewHolder.onLectureClick(this@ContentItemViewHolder, context, selfAssigned, activityMediator, app, lecture)
            }
        }
    }

    companion object {
        const val viewType= 0

        /**
         * Routes a bookmark-icon tap on a course. A past-due access level opens only the
         * payment-on-hold screen. Otherwise, a course that is not self-assigned sends the mediator
         * a bundle with view state 1. An offline device gets an error dialog, and an online one
         * opens bookmark selection with this course's id and scope courses.
         */
        private fun onCourseClick(
            viewHolder: ContentItemViewHolder, context: Context, selfAssigned: Boolean, activityMediator: ActivityMediator, app: SelvivoApplication, course: Course) {
            val isPastDueAccessLevel = TextUtils.equals(viewHolder.userState.getAccessLevel(), "premium_active_past_due")

            if (isPastDueAccessLevel) {
                val intent = Intent(context, PaymentOnHoldActivity::class.java)
                context.startActivity(intent)
            }

            if (!isPastDueAccessLevel) {
                if (!selfAssigned) {

                    val b = Bundle()
                    b.putInt("free_trial_on_demand_view_state", 1)

                    activityMediator.onConfigChanged(b)
                } else if (!app.isNetworkAvailable) {
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.alert_error_title))
                        .setMessage(context.getString(R.string.ERROR_NO_NETWORK_CONNECTION))
                        .setPositiveButton(context.getString(R.string.ACTION_OK), { dialog, _ -> dialog.dismiss() })
                        .show()
                } else {
                    val intent = Intent(context, MultipleBookmarkSelectionListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("bookmarkedItemId", course.uidLong)
                    bundle.putString("scope", "courses")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Routes a lecture tap the same way as onCourseClick, but the selection screen gets the
         * lecture's id and scope lectures.
         */
        private fun onLectureClick(
            viewHolder: ContentItemViewHolder, context: Context, selfAssigned: Boolean, activityMediator: ActivityMediator, app: SelvivoApplication, lecture: Lecture) {
            val isPastDueAccessLevel = TextUtils.equals(viewHolder.userState.getAccessLevel(), "premium_active_past_due")

            if (isPastDueAccessLevel) {
                val intent = Intent(context, PaymentOnHoldActivity::class.java)
                context.startActivity(intent)
            }

            if (!isPastDueAccessLevel) {
                if (!selfAssigned) {

                    val b = Bundle()
                    b.putInt("free_trial_on_demand_view_state", 1)

                    activityMediator.onConfigChanged(b)
                } else if (!app.isNetworkAvailable) {
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.alert_error_title))
                        .setMessage(context.getString(R.string.ERROR_NO_NETWORK_CONNECTION))
                        .setPositiveButton(context.getString(R.string.ACTION_OK), { dialog, _ -> dialog.dismiss() })
                        .show()
                } else {
                    val intent = Intent(context, MultipleBookmarkSelectionListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("bookmarkedItemId", lecture.uidLong)
                    bundle.putString("scope", "lectures")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }
}
