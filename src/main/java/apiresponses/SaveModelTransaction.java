/*
 * Copies or updates one Bookmark in Realm inside a transaction, with no import flags. It uses the
 * realm given at construction rather than the transaction's parameter.
 */
package apiresponses;

import de.selvivo.android.model.Bookmark;

import io.realm.ImportFlag;
import io.realm.Realm;

public final class SaveModelTransaction implements Realm.Transaction {
    public final Realm realm;
    public final Bookmark model;

    public SaveModelTransaction(Realm realm, Bookmark bookmark) {
        this.realm = realm;
        this.model = bookmark;
    }

    @Override
    public final void execute(Realm realm) {
        ImportFlag[] importFlagArr = new ImportFlag[0];
        this.realm.copyToRealmOrUpdate(this.model, importFlagArr);
    }
}
