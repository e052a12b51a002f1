package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.dao.model.courses.Item
import typetoken.TypeTokenBase

/**
 * Type token for List<Item>
 */
class ItemListTypeToken : TypeTokenBase<List<Item>>()
