/*
 * One-argument callback that casts its result to a List of lectures and passes it, with the
 * captured queue, to QueuedLectureDownloader.downloadImages. It returns null.
 */
package app.download;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QueueListCallback implements Function1 {
    public final QueuedLectureDownloader queue;

    public QueueListCallback(QueuedLectureDownloader queue) {
        this.queue = queue;
    }

    public Object invoke(Object result) {
        List allLectures = (List)result;
        QueuedLectureDownloader.downloadImages(this.queue, allLectures);
        return null;
    }
}
