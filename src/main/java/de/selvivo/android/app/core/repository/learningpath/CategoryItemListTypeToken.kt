package de.selvivo.android.app.core.repository.learningpath

import model.CategoryItem

/**
 * Subclassing keeps List<CategoryItem> in this class's generic superclass signature, past erasure.
 */
class CategoryItemListTypeToken internal constructor() : F6.a_2<List<CategoryItem>>()
