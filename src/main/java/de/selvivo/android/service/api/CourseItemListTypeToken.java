package de.selvivo.android.service.api;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

/**
 * Fixes List<Item> as the type that getType() hands to Gson.
 */
class CourseItemListTypeToken extends typetoken.TypeTokenBase<List<Item>> {

}
