/*
 * Refreshes a category's items through Category.updateCategories and then copies or updates the
 * category in the stored Realm, all inside one transaction.
 */
package apiresponses;

import de.selvivo.android.model.Category;

import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.List;

public final class SaveCategoryTransaction implements Realm.Transaction {
    public final Category category;
    public final List items;
    public final Realm realm;

    public SaveCategoryTransaction(Category category, List items, Realm realm) {
        this.category = category;
        this.items = items;
        this.realm = realm;
    }

    @Override
    public final void execute(Realm realm) {
        Category category = this.category;
        // The object is changed first so that the copy below writes the new items in the same
        // transaction.
        category.updateCategories(this.items);
        ImportFlag[] importFlagArr = new ImportFlag[0];
        this.realm.copyToRealmOrUpdate(category, importFlagArr);
    }
}
