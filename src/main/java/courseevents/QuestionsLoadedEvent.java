package courseevents;

import java.util.List;

/**
 * Carries the questions of a response, or null.
 */
public final class QuestionsLoadedEvent {
    private final List questions;

    public QuestionsLoadedEvent(List questions) {
        this.questions = questions;
    }
}
