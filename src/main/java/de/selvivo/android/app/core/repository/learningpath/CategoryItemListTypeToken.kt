/*
 * Gson type token that keeps the List<CategoryItem> element type for deserialization.
 */
package de.selvivo.android.app.core.repository.learningpath

import model.CategoryItem
import com.google.gson.reflect.TypeToken

class CategoryItemListTypeToken internal constructor() : TypeToken<List<CategoryItem>>()
