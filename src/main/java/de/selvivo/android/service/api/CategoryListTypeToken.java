/*
 * Carries the generic type List<Category> so Gson can deserialize category arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Category;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CategoryListTypeToken extends TypeToken<List<Category>> {
}
