/*
 * Receives a file URL string from a one-argument Kotlin callback and hands it to
 * QueuedLectureDownloader.downloadMaterialAt. It passes along the queue, material list, index,
 * force flag and path captured at construction, and returns null.
 */
package app.download;

import io.realm.RealmList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StartDownloadCallback implements Function1 {
    public final QueuedLectureDownloader queue;
    public final List items;
    public final int index;
    public final boolean force;
    public final String path;

    public StartDownloadCallback(QueuedLectureDownloader queue, RealmList items, int index, boolean force, String path) {
        this.queue = queue;
        this.items = items;
        this.index = index;
        this.force = force;
        this.path = path;
    }

    public Object invoke(Object result) {
        String fileUrl = (String)result;
        QueuedLectureDownloader.downloadMaterialAt(queue, items, index, force, path, fileUrl);
        return null;
    }
}
