package app.download;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QueueListCallback implements Function1 {
    public final LectureDownloader2 queue;

    public QueueListCallback(LectureDownloader2 queue) {
        this.queue = queue;
    }

    /**
     * result must be a List; the whole list is passed on to downloadImages.
     */
    public Object invoke(Object result) {
        List allLectures = (List)result;
        LectureDownloader2.downloadImages(this.queue, allLectures);
        return null;
    }
}
