package app.download;

import de.selvivo.android.model.Lecture;

import kotlin.jvm.functions.Function1;

public final class QueueCallback implements Function1 {
    public final LectureDownloader2 queue;

    public QueueCallback(LectureDownloader2 queue) {
        this.queue = queue;
    }

    /**
     * result must be a Lecture; any other type throws ClassCastException.
     */
    public Object invoke(Object result) {
        Lecture lecture = (Lecture)result;
        LectureDownloader2.postStatusUpdate(this.queue, lecture);
        return null;
    }
}
