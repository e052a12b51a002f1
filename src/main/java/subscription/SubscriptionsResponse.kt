/*
 * Gson model for the subscriptions response: a list of offers plus headline, subline and image
 * URL, each read from its JSON key and null when absent. Expose keeps every field for Gson
 * instances that serialize only exposed fields.
 */
package subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionsResponse(
    @field:Expose
    @field:SerializedName("subscriptions")
    var subscriptions: List<Subscription>? = null,
    @field:Expose
    @field:SerializedName("headline")
    var headline: String? = null,

    @field:Expose
    @field:SerializedName("subline")
    var subline: String? = null,

    @field:Expose
    @field:SerializedName("image_url")
    var imageUrl: String? = null,
)
