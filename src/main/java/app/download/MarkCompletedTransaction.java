/*
 * Realm transaction that marks the lecture COMPLETED and then copies it into the Realm, inserting
 * or updating it. It must run inside executeTransaction.
 */
package app.download;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

public final class MarkCompletedTransaction implements Realm.Transaction {
    public final Lecture lecture;

    public MarkCompletedTransaction(Lecture lecture) {
        this.lecture = lecture;
    }

    public void execute(Realm realm) {
        DownloadState state = DownloadState.COMPLETED;
        // The state is set before the copy so that the stored object carries COMPLETED.
        this.lecture.saveDownloadState(state);
        realm.copyToRealmOrUpdate(this.lecture);
    }
}
