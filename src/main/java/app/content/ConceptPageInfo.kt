/*
 * Gson model pairing a page title with its "marketingUrl" JSON value.
 */
package app.content

import com.google.gson.annotations.SerializedName

data class ConceptPageInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("marketingUrl")
    val marketingUrl: String
)
