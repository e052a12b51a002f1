/*
 * Carries the generic type List<LearningObjective> so Gson can deserialize learning objective
 * arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.LearningObjective;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class ResourceListTypeToken extends TypeToken<List<LearningObjective>> {
}
