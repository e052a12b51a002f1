/*
 * Immutable event wrapping one quiz question; getQuestion returns the very instance given to the
 * constructor, unchecked for null.
 */
package questions;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

/**
 * Carries one quiz question.
 */
public final class QuestionReceivedEvent {
    private final QuizQuestion question;

    public QuestionReceivedEvent(QuizQuestion question) {
        this.question = question;
    }

    public final QuizQuestion getQuestion() {
        return this.question;
    }
}
