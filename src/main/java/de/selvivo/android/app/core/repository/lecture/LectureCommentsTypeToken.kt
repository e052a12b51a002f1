package de.selvivo.android.app.core.repository.lecture

import F6.a_2
import de.selvivo.android.model.Comment

/**
 * Type token used for decoding lecture comments list response.
 */
class LectureCommentsTypeToken : a_2<List<Comment>>()
