package events;

/**
 * The quiz overview could not be loaded.
 */
public final class QuizOverviewFailedEvent {
}
