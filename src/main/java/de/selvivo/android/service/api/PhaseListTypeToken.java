package de.selvivo.android.service.api;

import de.selvivo.android.model.Phase;

import java.util.List;

/**
 * Fixes List<Phase> as the type that getType() hands to Gson.
 */
class PhaseListTypeToken extends typetoken.TypeTokenBase<List<Phase>> {

}
