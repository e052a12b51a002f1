package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.Comment

/**
 * Type token used for decoding lecture comments list response.
 */
class LectureCommentsTypeToken : TypeToken<List<Comment>>()
