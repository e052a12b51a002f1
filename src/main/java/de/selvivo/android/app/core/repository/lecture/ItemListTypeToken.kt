package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.dao.model.courses.Item
import com.google.gson.reflect.TypeToken

/**
 * Type token for List<Item>
 */
class ItemListTypeToken : TypeToken<List<Item>>()
