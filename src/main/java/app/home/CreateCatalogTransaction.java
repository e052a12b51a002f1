/*
 * Realm transaction that creates a catalog from the item's id and title. It writes through the
 * Realm stored at construction, not through execute's argument.
 */
package app.home;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Catalog;

import io.realm.Realm;

public final class CreateCatalogTransaction implements Realm.Transaction
{
	public final Realm realm;
	public final Item item;

	public CreateCatalogTransaction(Realm realm, Item item) {
		this.realm = realm;
		this.item = item;
	}

	@Override
	public void execute(Realm realm) {
		Catalog.createCatalog(this.realm, this.item.getId(), this.item.getTitle());
	}
}
