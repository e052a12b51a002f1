/*
 * Realm transaction that casts its stored object to List and passes it to Lecture.saveAll with the
 * Realm running the transaction.
 */
package de.selvivo.android.model;

import io.realm.Realm;

import java.util.List;

public final class LecturesTransaction implements Realm.Transaction {
    public final Object list;

    public final void execute(Realm realm) {
        Lecture.saveAll((List) this.list, realm);
    }

    public LecturesTransaction(Object list) {
        this.list = list;
    }
}
