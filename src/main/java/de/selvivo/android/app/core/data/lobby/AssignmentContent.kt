/*
 * Holds one assignment item decoded by Gson, with each property bound to its JSON key through
 * SerializedName. Being Serializable, the whole object can go through Java serialization.
 */
package de.selvivo.android.app.core.data.lobby

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Attempt data arrives as a single-attempt flag plus two counts; the class only carries them and
 * derives nothing such as attempts remaining.
 */
data class AssignmentContent(
    @SerializedName("id") val id: Int,
    @SerializedName("catalog_id") val catalogId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("normalizedTitle") val normalizedTitle: String,
    @SerializedName("questions_count") val questionsCount: Int,
    @SerializedName("courses") val courses: String,
    @SerializedName("url") val url: String,
    @SerializedName("is_single_attempt") val isSingleAttempt: Boolean,
    @SerializedName("test_attempts_count") val testAttemptsCount: Int,
    @SerializedName("test_allowed_attempts_count") val testAllowedAttemptsCount: Int,
): Serializable
