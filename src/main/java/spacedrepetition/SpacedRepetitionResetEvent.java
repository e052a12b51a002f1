package spacedrepetition;

/**
 * Sent after the spaced repetition progress was reset.
 */
public final class SpacedRepetitionResetEvent {
}
