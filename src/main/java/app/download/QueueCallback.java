/*
 * One-argument callback that casts its result to a Lecture and passes it, with the captured queue,
 * to QueuedLectureDownloader.postStatusUpdate. It returns null.
 */
package app.download;

import de.selvivo.android.model.Lecture;

import kotlin.jvm.functions.Function1;

public final class QueueCallback implements Function1 {
    public final QueuedLectureDownloader queue;

    public QueueCallback(QueuedLectureDownloader queue) {
        this.queue = queue;
    }

    public Object invoke(Object result) {
        Lecture lecture = (Lecture)result;
        QueuedLectureDownloader.postStatusUpdate(this.queue, lecture);
        return null;
    }
}
