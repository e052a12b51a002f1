package de.selvivo.android.service.api;

import de.selvivo.android.model.Category;

import java.util.List;

/**
 * Fixes List<Category> as the type that getType() hands to Gson.
 */
class CategoryListTypeToken extends typetoken.TypeTokenBase<List<Category>> {
}
