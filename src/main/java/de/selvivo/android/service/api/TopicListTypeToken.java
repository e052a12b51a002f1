/*
 * Carries the generic type List<CategoryItem> so Gson can deserialize topic item arrays.
 */
package de.selvivo.android.service.api;

import model.CategoryItem;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class TopicListTypeToken extends TypeToken<List<CategoryItem>> {
}
