/*
 * Renders an exam assignment into the lobby fragment's views each time the observed value changes,
 * acting as a function-typed observer over ExamAssignment?. A non-null argument only triggers the
 * update; the fields themselves are read from the view model's current assignmentLiveData value,
 * so nothing is drawn while that value is null. Each run sets texts and visibilities, formats the
 * time limit and dates, and picks a status icon and an action button label. It then decides from
 * the start and end window whether the button is enabled, arms the view model's start and end
 * timers, and finally attaches a click listener bound to this assignment. Every view access goes
 * through the nullable binding, so a call made after the view is gone changes nothing.
 */
package de.selvivo.android.app.presentation.lobby

import android.view.View
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import dates.DateFormatter
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import androidx.core.text.HtmlCompat

/**
 * Keeps only the fragment reference; binding, viewModel, content and string resources are looked
 * up through it on every call rather than cached.
 */
internal class AssignmentObserver(
    private val fragment: LobbyFragment
) : (ExamAssignment?) -> Unit {

    override fun invoke(assignment: ExamAssignment?) {
        assignment?.let {
            // Reads the live value rather than the argument, so both must be non-null for the
            // views to update.
            fragment.viewModel.assignmentLiveData.value?.let { examAssignment ->

                fragment.binding?.titleText?.text = examAssignment.title
                fragment.binding?.questionsCountText?.text =
                    fragment.getString(R.string.label_test_assignment_questions_count).format(
                        examAssignment.questionsCount
                    )
                fragment.binding?.assignerText?.text =
                    fragment.getString(R.string.label_test_assignment_assigner).format(
                        examAssignment.assignerName
                    )
                // Each optional field toggles its own view between VISIBLE and GONE, which frees
                // the layout space. Both branches are written so that a view hidden for an earlier
                // assignment reappears when the next one has the value.
                if (examAssignment.dueDate != null) {
                    fragment.binding?.dueDateText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.dueDateText?.visibility = View.GONE
                }
                if (examAssignment.isTutorMode) {
                    fragment.binding?.tutorModeLabel?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.tutorModeLabel?.visibility = View.GONE
                }
                if (examAssignment.isResultsHidden) {
                    fragment.binding?.resultsHiddenLabel?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.resultsHiddenLabel?.visibility = View.GONE
                }
                if (examAssignment.isTimeMode) {
                    fragment.binding?.timeLimitText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.timeLimitText?.visibility = View.GONE
                }
                if (examAssignment.isPauseAllowed) {
                    fragment.binding?.pauseAllowedLabel?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.pauseAllowedLabel?.visibility = View.GONE
                }
                if (examAssignment.startDate != null) {
                    fragment.binding?.startDateText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.startDateText?.visibility = View.GONE
                }
                if (examAssignment.endDate != null) {
                    fragment.binding?.endDateText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.endDateText?.visibility = View.GONE
                }
                if (examAssignment.status != null) {
                    fragment.binding?.statusText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.statusText?.visibility = View.GONE
                }
                // statusLayout follows the same check as statusText, so the status container and
                // its text appear and disappear together.
                if (examAssignment.status != null) {
                    fragment.binding?.statusLayout?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.statusLayout?.visibility = View.GONE
                }

                // Time limit in seconds shown as hh:mm:ss, mm:ss or ss
                val timeLimit = examAssignment.timeLimit
                // timeLimit is in seconds, and the branches compare its millisecond value, so
                // 3600000 is one hour and 60000 is one minute. For 3725 s the hour branch gives
                // 01:02:05, for 125 s the middle branch gives 02:05, and for 45 s the last branch
                // gives 45.
                val timeLimitMillis = timeLimit * 1000L
                val duration = if (timeLimitMillis >= 3600000L) {
                    String.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        timeLimit / 3600, timeLimit % 3600 / 60, timeLimit % 60
                    )
                } else if (timeLimitMillis >= 60000L && timeLimitMillis < 3600000L) {
                    String.format(
                        Locale.getDefault(), "%02d:%02d",
                        timeLimit % 3600 / 60, timeLimit % 60
                    )
                } else {
                    String.format(Locale.getDefault(), "%02d", timeLimit % 60)
                }
                // The resource string is used as a format pattern and filled with the duration.
                // The result is then parsed as HTML, so any markup in the string is rendered
                // rather than shown.
                fragment.binding?.timeLimitText?.text = HtmlCompat.fromHtml(
                    String.format(
                        fragment.getString(R.string.label_test_assignment_time_limit), duration
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // The text is set whether or not dueDate is null; the visibility set above decides
                // whether it shows.
                fragment.binding?.dueDateText?.text = DateFormatter.formatDueDate(
                    fragment.context,
                    examAssignment.dueDate
                )
                // Start and end dates use LONG date and LONG time styles in the device locale.
                // When a date is null, the let yields null as the format argument, but the view
                // was already set to GONE in that case.
                fragment.binding?.startDateText?.text = HtmlCompat.fromHtml(
                    String.format(
                        fragment.getString(R.string.label_test_assignment_start_date), examAssignment.startDate?.let {
                            DateFormat.getDateTimeInstance(
                                DateFormat.LONG,
                                DateFormat.LONG,
                                Locale.getDefault()
                            ).format(it)
                        }
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                fragment.binding?.endDateText?.text = HtmlCompat.fromHtml(
                    String.format(
                        fragment.getString(R.string.label_test_assignment_end_date), examAssignment.endDate?.let {
                            DateFormat.getDateTimeInstance(
                                DateFormat.LONG,
                                DateFormat.LONG,
                                Locale.getDefault()
                            ).format(it)
                        }
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Known status values choose a matching icon and label, and any unrecognised value
                // falls back to the not-attempted icon and label.
                if (examAssignment.status.isNotEmpty()) {
                    when (examAssignment.status) {
                        "completed" -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_completed_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_completed)
                        }
                        "not-on-track" -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_not_on_track_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_onTrack)
                        }
                        "overdue" -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_overdue_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_overdue)
                        }
                        "in-progress" -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_in_progress_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_inProgress)
                        }
                        "not-attempted" -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_not_attempted_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_notAttempted)
                        }

                        else -> {
                            fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_not_attempted_assignment)
                            fragment.binding?.statusText?.text =
                                fragment.getString(R.string.assignment_filter_notAttempted)
                        }
                    }
                }
                // The button and hint are reset before the when, so a hint shown for an earlier
                // restart or resume assignment does not linger. An action that is not listed
                // leaves the button visible with its previous text.
                fragment.binding?.actionButton?.visibility = View.VISIBLE
                fragment.binding?.actionHintText?.visibility = View.GONE
                when (examAssignment.action) {
                    "start" -> {
                        fragment.binding?.actionButton?.text =
                            fragment.getString(R.string.assignment_action_start)
                    }
                    "restart" -> {
                        fragment.binding?.actionButton?.text =
                            fragment.getString(R.string.assignment_details_restart)
                        fragment.binding?.actionHintText?.visibility = View.VISIBLE
                        fragment.binding?.actionHintText?.text =
                            fragment.getString(R.string.lobby_hint_exam_ended)
                    }
                    "resume" -> {
                        fragment.binding?.actionButton?.text =
                            fragment.getString(R.string.assignment_details_resume)
                        fragment.binding?.actionHintText?.visibility = View.VISIBLE
                        fragment.binding?.actionHintText?.text =
                            fragment.getString(R.string.lobby_hint_exam_not_started)
                    }
                    "disabled" -> {
                        // Hiding the button here pairs with isValid below, which is always false
                        // for this action.
                        fragment.binding?.actionButton?.visibility = View.GONE
                    }
                }

                val now = Date()
                // A disabled action is never valid. Otherwise the current time must lie strictly
                // inside whichever of startDate and endDate exist, and no dates at all means
                // always open. Outside the window only resume stays enabled: with both dates in
                // the past, action start gives false and action resume gives true.
                val isValid = if (examAssignment.action != "disabled") {
                    if (examAssignment.startDate == null && examAssignment.endDate == null) {
                        true
                    } else if (examAssignment.startDate == null && examAssignment.endDate != null && now.before(examAssignment.endDate)) {
                        true
                    } else if (examAssignment.endDate == null && examAssignment.startDate != null && now.after(examAssignment.startDate)) {
                        true
                    } else if (examAssignment.startDate != null && examAssignment.endDate != null && now.after(examAssignment.startDate) && now.before(examAssignment.endDate)) {
                        true
                    } else {
                        examAssignment.action == "resume"
                    }
                } else {
                    false
                }

                // Timers are armed only for dates still in the future, with the delay in
                // milliseconds from now; a start 90 seconds away passes 90000. The !! cannot fail
                // because the safe-call check on the same date has just returned true.
                if ((examAssignment.startDate?.after(now) ?: false)) {
                    fragment.viewModel.startStartDateTimer(abs(examAssignment.startDate!!.time - now.time))
                }
                if ((examAssignment.endDate?.after(now) ?: false)) {
                    fragment.viewModel.startEndDateTimer(abs(examAssignment.endDate!!.time - now.time))
                }
                fragment.binding?.actionButton?.isEnabled = isValid
                // Both attempt views are hidden first and shown again only by the single-attempt
                // branch below.
                fragment.binding?.noAttemptsText?.visibility = View.GONE
                fragment.binding?.attemptsText?.visibility = View.GONE

                // Attempt info applies only when the fragment's content is single-attempt. A count
                // of 0 shows the no-attempts notice even for disabled actions, 1 uses the singular
                // string, and any other count, such as 3, fills the counted pattern.
                if (fragment.content.isSingleAttempt) {
                    if (examAssignment.availableAttempts == 0) {
                        fragment.binding?.noAttemptsText?.visibility = View.VISIBLE
                    } else if (examAssignment.action != "disabled") {
                        fragment.binding?.attemptsText?.visibility = View.VISIBLE
                        fragment.binding?.attemptsText?.text = if (examAssignment.availableAttempts == 1) {
                            fragment.getString(R.string.exam_lobby_one_attempt)
                        } else {
                            fragment.getString(R.string.label_test_assignment_more_attempt).format(
                                examAssignment.availableAttempts
                            )
                        }
                    }
                }

                // Set last, after the rest of the view reflects this assignment. Each update
                // replaces the previous listener, so a click acts on the latest assignment.
                fragment.binding?.actionButton?.setOnClickListener(AssignmentClickListener(examAssignment, fragment))
            }
        }
    }
}
