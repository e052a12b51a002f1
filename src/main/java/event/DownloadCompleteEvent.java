package event;

/**
 * Sent when the download manager reports a finished download.
 */
public final class DownloadCompleteEvent {
}
