package event;

import de.selvivo.android.module.lecture.download.DownloadManagerState;

/**
 * Carries a change of the download queue state.
 */
public final class DownloadManagerStateEvent {
    private final int id;
    private final DownloadManagerState state;

    public DownloadManagerStateEvent(int id, DownloadManagerState state) {
        this.id = id;
        this.state = state;
    }
}
