/*
 * Top-level Gson model of a concept page, holding one Catalog object plus lists of Categories and
 * Items.
 */
package app.content

import com.google.gson.annotations.SerializedName

/**
 * Some fields have no default, so Gson cannot use a no-argument constructor and skips these
 * defaults; absent keys stay null or zero.
 */
data class ConceptPages(
    @SerializedName("id")
    val id: Int = 2,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("categories")
    val categories: List<Categories>,
    @SerializedName("catalog")
    val catalog: Catalog,
    @SerializedName("items")
    val items: List<Items>
)
