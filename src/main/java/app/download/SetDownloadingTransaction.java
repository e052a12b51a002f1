/*
 * Realm transaction that moves a lecture to DOWNLOADING and records its normalized title and
 * DownloadManager id.
 */
package app.download;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

public final class SetDownloadingTransaction implements Realm.Transaction {
    public final Realm realm;
    public final String uId;
    public final Lecture lecture;
    public final Long downloadId;

    public SetDownloadingTransaction(Realm realm, String uId, Lecture lecture, Long downloadId) {
        this.realm = realm;
        this.uId = uId;
        this.lecture = lecture;
        this.downloadId = downloadId;
    }

    public void execute(Realm realm) {
        // The lecture is looked up by uId through the Realm captured at construction, not the
        // transaction's parameter. Only the normalized title is taken from the passed lecture
        // object.
        Lecture actual = Lecture.getLecture(this.realm, this.uId);
        actual.saveDownloadState(DownloadState.DOWNLOADING);
        actual.setNormalizedTitle(this.lecture.getNormalizedTitle());
        actual.setLastDownloadId(this.downloadId);
    }
}
