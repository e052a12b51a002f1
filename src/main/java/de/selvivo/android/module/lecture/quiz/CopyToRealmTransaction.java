/*
 * A Realm write transaction that saves one answer submission, inserting it or replacing the stored
 * copy with the same primary key.
 */
package de.selvivo.android.module.lecture.quiz;

import de.selvivo.android.model.AnswerSubmission;

import io.realm.ImportFlag;
import io.realm.Realm;

public final class CopyToRealmTransaction implements Realm.Transaction {

    public final Realm realm;
    public final AnswerSubmission item;

    public CopyToRealmTransaction(AnswerSubmission item, Realm realm) {
        this.realm = realm;
        this.item = item;
    }

    @Override
    public final void execute(Realm realm) {
        // Writes through the realm captured in the constructor rather than the one execute
        // receives. The empty array means no import flags.
        this.realm.copyToRealmOrUpdate(item, new ImportFlag[0]);
    }
}
