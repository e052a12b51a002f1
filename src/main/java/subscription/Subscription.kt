/*
 * Gson model for one subscription offer: an optional id and a price that defaults to 0.0.
 */
package subscription

import com.google.gson.annotations.SerializedName

data class Subscription(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("price")
    var price: Double = 0.0
) {

}
