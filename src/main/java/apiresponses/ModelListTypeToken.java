package apiresponses;

import de.selvivo.android.model.Question;

import java.util.List;

/**
 * Keeps List<Question> readable at runtime; SpacedRepListener passes its getType() result.
 */
class ModelListTypeToken extends F6.a_2<List<Question>> {
}
