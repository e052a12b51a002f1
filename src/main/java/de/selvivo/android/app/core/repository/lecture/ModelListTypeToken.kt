package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LectureItem
import com.google.gson.reflect.TypeToken

/**
 * Type token for List<LectureItem>
 */
class ModelListTypeToken : TypeToken<List<LectureItem>>()
