/*
 * Carries the generic type List<Catalog> so Gson can deserialize subject catalog arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Catalog;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class SubjectListTypeToken extends TypeToken<List<Catalog>> {
}
