package app.download;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

/**
 * QueuedLectureDownloader's transaction that marks the downloading lecture as paused when the
 * download manager pauses it. It must run inside a write transaction, such as executeTransaction.
 */
public final class MarkPausedTransaction implements Realm.Transaction {
    public final Lecture lecture;

    public MarkPausedTransaction(Lecture lecture) {
        this.lecture = lecture;
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        this.lecture.saveDownloadState(DownloadState.PAUSED);
    }
}
