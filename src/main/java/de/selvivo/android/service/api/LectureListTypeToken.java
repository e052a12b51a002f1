/*
 * Carries the generic type List<Bookmark> so Gson can deserialize bookmark arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Bookmark;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class LectureListTypeToken extends TypeToken<List<Bookmark>> {
}
