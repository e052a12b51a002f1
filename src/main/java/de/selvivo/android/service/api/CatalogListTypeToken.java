/*
 * Carries the generic type List<Catalog> so Gson can deserialize catalog arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Catalog;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CatalogListTypeToken extends TypeToken<List<Catalog>> {
}
