package app.content

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one page item that ties a category_id to its Content; here catalog is a string,
 * unlike ConceptPages.catalog.
 */
data class Items(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("category_id")
    var category_id: Int,
    @SerializedName("catalog")
    var catalog: String,
    @SerializedName("content")
    var content: Content
)
