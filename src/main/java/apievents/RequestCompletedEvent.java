package apievents;

/**
 * Sent when a request succeeded. Carries no data.
 */
public final class RequestCompletedEvent {
}
