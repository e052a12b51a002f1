package app.download;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

/**
 * QueuedLectureDownloader's transaction that marks a lecture as preparing while its learning
 * materials are resolved. It must run inside a write
 * transaction, such as executeTransaction.
 */
public final class MarkPreparingTransaction implements Realm.Transaction {
    public final Lecture lecture;

    public MarkPreparingTransaction(Lecture lecture) {
        this.lecture = lecture;
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        this.lecture.saveDownloadState(DownloadState.PREPARING);
    }
}
