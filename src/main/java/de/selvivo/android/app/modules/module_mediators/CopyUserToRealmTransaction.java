/*
 * Realm transaction that writes its User, inserting it or updating the stored object with the same
 * primary key.
 */
package de.selvivo.android.app.modules.module_mediators;

import de.selvivo.android.model.User;

import io.realm.ImportFlag;
import io.realm.Realm;

public final class CopyUserToRealmTransaction implements Realm.Transaction {
    public final User user;

    public CopyUserToRealmTransaction(User user) {
        this.user = user;
    }

    @Override
    public final void execute(Realm realm) {
        // Passing no ImportFlag values keeps Realm's default import behavior.
        realm.copyToRealmOrUpdate(this.user, new ImportFlag[0]);
    }
}
