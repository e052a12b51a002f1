package de.selvivo.android.service.api;

import de.selvivo.android.model.Catalog;

import java.util.List;

/**
 * Fixes List<Catalog> as the element type for parsing subjects with Gson.
 */
class SubjectListTypeToken extends typetoken.TypeTokenBase<List<Catalog>> {
}
