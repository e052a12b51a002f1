/*
 * Updates a Phase's items from the given list and then copies or updates the phase in the realm
 * captured at construction, all inside one transaction. If the phase is null, the transaction does
 * nothing.
 */
package apiresponses;

import de.selvivo.android.model.Phase;

import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public final class UpdateItemListTransaction implements Realm.Transaction {
    public final Phase list;
    public final List items;
    public final Realm realm;

    public UpdateItemListTransaction(Phase phase, ArrayList items, Realm realm) {
        this.list = phase;
        this.items = items;
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Phase phase = this.list;
        if (phase != null) {
            phase.update(this.items);
            ImportFlag[] importFlagArr = new ImportFlag[0];
            this.realm.copyToRealmOrUpdate(phase, importFlagArr);
        }
    }
}
