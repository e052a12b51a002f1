package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LectureItem
import typetoken.TypeTokenBase

/**
 * Type token for List<LectureItem>
 */
class ModelListTypeToken : TypeTokenBase<List<LectureItem>>()
