package progress;

import app.home.events.CurriculumReceivedEvent;

/**
 * Progress request for the courses of the user's curriculum. It is posted as the home screen's
 * CurriculumReceivedEvent once the items carry their progress.
 */
public final class CurriculumProgressCallback extends CurriculumReceivedEvent {
    public CurriculumProgressCallback() {
        super(null);
    }
}
