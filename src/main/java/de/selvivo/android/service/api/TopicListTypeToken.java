package de.selvivo.android.service.api;

import model.CategoryItem;

import java.util.List;

/**
 * Fixes List<CategoryItem> as the element type for parsing topics with Gson.
 */
class TopicListTypeToken extends typetoken.TypeTokenBase<List<CategoryItem>> {
}
