/*
 * Models one exam or test assignment decoded by Gson from the JSON keys named in SerializedName.
 * It carries scheduling, mode flags, attempt state, and the item's status and action strings.
 * Being Serializable lets the whole object go through Java serialization.
 */
package de.selvivo.android.app.core.data.lobby

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Dates come in two forms: dueDate stays the raw JSON string, while startDate and endDate are
 * turned into Date by Gson's configured date handling. Those two are nullable, so a null or absent
 * value is accepted for them.
 */
data class ExamAssignment(
    @SerializedName("title") val title: String,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("test_id") val testId: Int,
    @SerializedName("is_time_mode") val isTimeMode: Boolean,
    @SerializedName("time_limit") val timeLimit: Int,
    @SerializedName("is_results_hidden") val isResultsHidden: Boolean,
    @SerializedName("is_exam") val isExam: Boolean,
    @SerializedName("is_single_attempt") val isSingleAttempt: Boolean,
    @SerializedName("is_tutor_mode") val isTutorMode: Boolean,
    @SerializedName("is_pause_allowed") val isPauseAllowed: Boolean,
    @SerializedName("start_date") val startDate: Date?,
    @SerializedName("end_date") val endDate: Date?,
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String,
    @SerializedName("available_attempts") val availableAttempts: Int,
    @SerializedName("can_resume") val canResume: Boolean,
    @SerializedName("last_attempt_id") val lastAttemptId: Int,
    @SerializedName("assigner_name") val assignerName: String,
    @SerializedName("questions_count") val questionsCount: Int,
    @SerializedName("action") val action: String
): Serializable
