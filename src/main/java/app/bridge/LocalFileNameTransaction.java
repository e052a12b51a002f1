package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.download.QueuedLectureDownloader;

import de.selvivo.android.model.Lecture;

import io.realm.Realm;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Transaction for setting local filename for the lesson to the Realm Lesson model
 *
 */
public final class LocalFileNameTransaction implements Realm.Transaction, ListenerSet.Event {
    public final Object lecture;
    public final Object fileName;

    /**
     * Stored untyped. execute casts them to a Lecture and a String filename, so wrong types fail
     * only there.
     */
    public LocalFileNameTransaction(Object lecture, Object fileName) {
        this.lecture = lecture;
        this.fileName = fileName;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Lecture lecture = (Lecture) this.lecture;
        String fileName = (String) this.fileName;
        //Setting local file location in lesson
        lecture.setLocalFileName(fileName);
        // The filename is set before the upsert so the stored lecture gets it inside this
        // transaction.
        realm.copyToRealmOrUpdate(lecture);
    }
}
