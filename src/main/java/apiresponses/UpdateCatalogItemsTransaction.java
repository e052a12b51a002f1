/*
 * Loads a Catalog by uid from the stored Realm and either replaces or extends its items, then
 * copies or updates it through the transaction's Realm.
 */
package apiresponses;

import de.selvivo.android.model.Catalog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public final class UpdateCatalogItemsTransaction implements Realm.Transaction {
    public final Realm realmInstance;
    public final int catalogId;
    public final int updateMode;
    public final List items;

    public UpdateCatalogItemsTransaction(Realm realm, int catalogId, int updateMode, ArrayList items) {
        this.realmInstance = realm;
        this.catalogId = catalogId;
        this.updateMode = updateMode;
        this.items = items;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        // The lookup uses realmInstance, while the write below goes through the transaction's
        // realm parameter.
        Catalog catalog = (Catalog) this.realmInstance.where(Catalog.class).equalTo("uid", Integer.valueOf(this.catalogId)).findFirst();
        // An unknown catalog id leaves Realm unchanged.
        if (catalog != null) {
            int updateMode = this.updateMode;
            List items = this.items;
            // Mode 1 replaces the items, any other mode appends them.
            if (updateMode == 1) {
                catalog.update(items);
            } else {
                catalog.add(items);
            }
            realm.copyToRealmOrUpdate(catalog);
        }
    }
}
