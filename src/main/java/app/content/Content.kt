/*
 * Gson model of one article's JSON payload, reached through Items.content, with property names
 * matching the snake_case keys.
 */
package app.content

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("article_id")
    var article_id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("image_url")
    var image_url: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("magazine_url")
    var magazine_url: String
)
