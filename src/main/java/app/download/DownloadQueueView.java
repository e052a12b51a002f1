package app.download;

/**
 * What a running QueuedLectureDownloader asks of the queue that started it: DownloadQueueManager.
 */
public interface DownloadQueueView {

    void stopCurrentDownload();

    void deleteDownload(String lectureId);

    void processQueue();
}
