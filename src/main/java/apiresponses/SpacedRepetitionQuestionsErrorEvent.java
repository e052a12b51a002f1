package apiresponses;

/**
 * Event that the minifier moved into this package: posted, without data, when the spaced
 * repetition questions of a lecture could not be loaded.
 */
public final class SpacedRepetitionQuestionsErrorEvent {
}
