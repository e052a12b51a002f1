package events;

import java.util.List;

/**
 * Carries all spaced repetition questions of a lecture.
 */
public final class SpacedRepQuestionsEvent {
    private final List questions;

    public SpacedRepQuestionsEvent(List questions) {
        this.questions = questions;
    }
}
