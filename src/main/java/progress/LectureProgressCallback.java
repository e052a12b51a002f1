package progress;

import app.home.events.RecommendedLecturesReceivedEvent;

/**
 * Progress request for the recommended lectures. It is posted as the home screen's
 * RecommendedLecturesReceivedEvent once the items carry their progress.
 */
public final class LectureProgressCallback extends RecommendedLecturesReceivedEvent {
    public LectureProgressCallback() {
        super(null);
    }
}
