package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LearningObjective
import com.google.gson.reflect.TypeToken

/**
 * Type token used to parse a [List] of [LearningObjective]'s.
 */
class LectureItemListTypeToken internal constructor() : TypeToken<List<out LearningObjective>>()
