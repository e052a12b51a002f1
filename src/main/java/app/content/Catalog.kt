/*
 * Gson model of a catalog, read from the JSON "id" and "name" keys.
 */
package app.content

import com.google.gson.annotations.SerializedName

data class Catalog(
    @SerializedName("id")
    val id: Int = 5,
    @SerializedName("name")
    val name: String = ""
)
