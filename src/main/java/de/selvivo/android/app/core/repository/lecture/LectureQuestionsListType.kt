/*
 * Gson type token capturing List<Question> for deserializing question arrays.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.Question

class LectureQuestionsListType : TypeToken<List<Question>>()
