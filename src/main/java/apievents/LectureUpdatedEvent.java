package apievents;

/**
 * Sent after a lecture was updated from the server. Carries no data.
 */
public final class LectureUpdatedEvent {
}
