package de.selvivo.android.service.api;

import de.selvivo.android.model.Catalog;

import java.util.List;

/**
 * Fixes List<Catalog> as the type that getType() hands to Gson.
 */
class CatalogListTypeToken extends typetoken.TypeTokenBase<List<Catalog>> {
}
