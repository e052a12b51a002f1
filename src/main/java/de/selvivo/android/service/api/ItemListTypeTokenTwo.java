/*
 * Gson type token that keeps List<Item> at runtime for deserializing arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class ItemListTypeTokenTwo extends TypeToken<List<Item>> {

}
