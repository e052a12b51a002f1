/*
 * Carries the generic type List<Question> so Gson can deserialize question arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Question;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class QuestionListTypeToken extends TypeToken<List<Question>> {

}
