/*
 * Receives a caption URL from a one-argument Kotlin callback and hands it to
 * QueuedLectureDownloader.onCaptionDownloaded. The queue, Realm, lecture, caption index and path
 * passed along are the ones captured when the callback was built.
 */
package app.download;

import de.selvivo.android.model.Lecture;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

public final class DownloadCallback implements Function1 {
    public final QueuedLectureDownloader queue;
    public final Realm realm;
    public final Lecture lecture;
    public final int index;
    public final String path;

    public DownloadCallback(QueuedLectureDownloader queue, Realm realm, Lecture lecture, int index, String path) {
        this.queue = queue;
        this.realm = realm;
        this.lecture = lecture;
        this.index = index;
        this.path = path;
    }

    public Object invoke(Object result) {
        // A non-String result throws ClassCastException here, and a null result passes through as
        // a null URL.
        String captionUrl = (String)result;
        QueuedLectureDownloader.onCaptionDownloaded(queue, this.realm, lecture, index, path, captionUrl);
        return null;
    }
}
