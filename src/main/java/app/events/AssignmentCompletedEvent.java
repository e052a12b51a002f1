package app.events;

/**
 * Sent when an assignment was saved.
 */
public final class AssignmentCompletedEvent {
}
