package app.events;

/**
 * The spaced repetition overview could not be loaded.
 */
public final class SpacedRepetitionErrorEvent {
}
