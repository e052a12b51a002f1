package apievents;

/**
 * Sent when a learn-progress, note or comment request has finished, whatever its outcome.
 */
public final class LearnProgressEvent {
}
