/*
 * Carries the generic type List<Item> so Gson can deserialize course item arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CourseItemListTypeToken extends TypeToken<List<Item>> {

}
