/*
 * Second Gson type token capturing List<Question>, identical to LectureQuestionsListType.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.Question

class LectureQuestionsListTypeAlt : TypeToken<List<Question>>()
