package app.presentation.duedate;

/**
 * Sent after a self-assignment was removed.
 */
public final class SelfAssignmentRemovedEvent {
}
