package app.download;

/**
 * What a running LectureDownloader2 asks of the queue that started it: DownloadQueueManager.
 */
public interface DownloadQueueView {

    void stopCurrentDownload();

    void deleteDownload(String lectureId);

    void processQueue();
}
