package apiresponses;

/**
 * Event posted, without data, when the spaced
 * repetition questions of a lecture could not be loaded.
 */
public final class SpacedRepetitionQuestionsErrorEvent {
}
