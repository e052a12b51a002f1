/*
 * No-argument callback that calls QueuedLectureDownloader.downloadLectureMaterials with the
 * lecture, queue and force flag captured at construction, then returns null. The constructor takes
 * the lecture first, unlike the field order.
 */
package app.download;

import de.selvivo.android.model.Lecture;

import kotlin.jvm.functions.Function0;

public final class LectureActionCallback implements Function0 {
    public final QueuedLectureDownloader queue;
    public final boolean force;
    public final Lecture lecture;

    public LectureActionCallback(Lecture lecture, QueuedLectureDownloader queue, boolean force) {
        this.queue = queue;
        this.force = force;
        this.lecture = lecture;
    }

    public Object invoke() {
        Lecture l = this.lecture;
        QueuedLectureDownloader.downloadLectureMaterials(l, queue, force);
        return null;
    }
}
