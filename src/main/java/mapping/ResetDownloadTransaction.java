package mapping;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

/**
 * Resets a lecture's download data once its download is removed: no state, no download, no queue
 * place and no local file.
 */
public final class ResetDownloadTransaction implements Realm.Transaction {
    private final Lecture lecture;

    public ResetDownloadTransaction(Lecture lecture) {
        this.lecture = lecture;
    }

    @Override
    public void execute(Realm realm) {
        lecture.saveDownloadState(DownloadState.NONE);
        lecture.setLastDownloadId(0);
        lecture.setDownloadQueueId(0);
        lecture.setLocalFileName(null);
    }
}
