/*
 * Loads a Category by uid from the stored Realm and either replaces or extends its items, then
 * copies or updates it through the transaction's Realm.
 */
package apiresponses;

import de.selvivo.android.model.Category;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public final class UpdateCategoryItemsTransaction implements Realm.Transaction {
    public final Realm realmInstance;
    public final int categoryId;
    public final int updateMode;
    public final List items;

    public UpdateCategoryItemsTransaction(Realm realm, int categoryId, int updateMode, ArrayList items) {
        this.realmInstance = realm;
        this.categoryId = categoryId;
        this.updateMode = updateMode;
        this.items = items;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        // The lookup uses realmInstance, while the write below goes through the transaction's
        // realm parameter.
        Category category = (Category) this.realmInstance.where(Category.class).equalTo("uid", Integer.valueOf(this.categoryId)).findFirst();
        // An unknown category id leaves Realm unchanged.
        if (category != null) {
            int updateMode = this.updateMode;
            List items = this.items;
            // Mode 1 replaces the items, any other mode appends them.
            if (updateMode == 1) {
                category.update(items);
            } else {
                category.add(items);
            }
            realm.copyToRealmOrUpdate(category);
        }
    }
}
