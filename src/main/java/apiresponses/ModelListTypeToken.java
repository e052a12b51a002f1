/*
 * Carries the generic type List<Question> so that Gson can deserialize the spaced-repetition
 * "items" array into it.
 */
package apiresponses;

import de.selvivo.android.model.Question;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class ModelListTypeToken extends TypeToken<List<Question>> {
}
