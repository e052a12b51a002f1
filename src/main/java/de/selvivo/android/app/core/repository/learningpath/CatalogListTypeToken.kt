package de.selvivo.android.app.core.repository.learningpath

import de.selvivo.android.model.Catalog

/**
 * Subclassing keeps List<Catalog> in this class's generic superclass signature, past erasure.
 */
class CatalogListTypeToken internal constructor() : F6.a_2<List<Catalog>>()
