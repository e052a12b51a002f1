/*
 * Gson type token that keeps the List<Catalog> element type for deserialization.
 */
package de.selvivo.android.app.core.repository.learningpath

import de.selvivo.android.model.Catalog
import com.google.gson.reflect.TypeToken

class CatalogListTypeToken internal constructor() : TypeToken<List<Catalog>>()
