/*
 * Gson type token that keeps List<CourseAuthor> at runtime for array deserialization.
 */
package de.selvivo.android.service.api;

import java.util.List;

import de.selvivo.android.model.CourseAuthor;
import com.google.gson.reflect.TypeToken;

class ModelListTypeToken extends TypeToken<List<CourseAuthor>> {

}
