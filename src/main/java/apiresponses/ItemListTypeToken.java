/*
 * Carries the generic type List<CourseItemResponse> so that Gson can deserialize JSON arrays into
 * it.
 */
package apiresponses;

import courseitems.CourseItemResponse;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class ItemListTypeToken extends TypeToken<List<CourseItemResponse>> {
}
