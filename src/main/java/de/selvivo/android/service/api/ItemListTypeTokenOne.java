package de.selvivo.android.service.api;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

/**
 * Subclassing keeps List<Item> as the generic superclass argument, which survives erasure.
 */
class ItemListTypeTokenOne extends reflect.TypeTokenBase<List<Item>> {

}
