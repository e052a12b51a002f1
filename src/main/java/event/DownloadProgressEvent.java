package event;

import de.selvivo.android.module.lecture.download.DownloadManagerState;

/**
 * Carries the progress of a download in percent and its state.
 */
public final class DownloadProgressEvent {
    private final int progress;
    private final DownloadManagerState state;

    public DownloadProgressEvent(int progress, DownloadManagerState state) {
        this.progress = progress;
        this.state = state;
    }
}
