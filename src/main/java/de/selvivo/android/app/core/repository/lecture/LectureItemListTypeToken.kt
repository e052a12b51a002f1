package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LearningObjective

/**
 * Type token used to parse a [List] of [LearningObjective]'s.
 */
class LectureItemListTypeToken internal constructor() : F6.a_2<List<out LearningObjective>>()
