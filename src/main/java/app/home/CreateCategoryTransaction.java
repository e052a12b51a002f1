/*
 * Realm transaction that creates a category from the item's id and title. It uses the Realm kept
 * at construction instead of the one passed to execute.
 */
package app.home;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Category;

import io.realm.Realm;

public final class CreateCategoryTransaction implements Realm.Transaction
{
	public final Realm realm;
	public final Item item;

	public CreateCategoryTransaction(Realm realm, Item item) {
		this.realm = realm;
		this.item = item;
	}

	@Override
	public void execute(Realm realm) {
		Category.createCategory(this.realm, this.item.getId(), this.item.getTitle());
	}
}
