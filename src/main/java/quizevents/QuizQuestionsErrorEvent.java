package quizevents;

/**
 * The quiz questions could not be loaded.
 */
public final class QuizQuestionsErrorEvent {
}
