/*
 * Gson model of a category entry listed in ConceptPages. Its nested categories and assignments are
 * plain string lists, and its catalog and progress values stay as raw strings rather than parsed
 * objects.
 */
package app.content

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("categories")
    var categories: List<String>,
    @SerializedName("catalog")
    var catalog: String,
    @SerializedName("progress")
    var progress: String,
    @SerializedName("mastery_based_progress")
    var mastery_based_progress: String,
    @SerializedName("assignments")
    var assignments: List<String>,
    @SerializedName("icon")
    var icon: String
)
