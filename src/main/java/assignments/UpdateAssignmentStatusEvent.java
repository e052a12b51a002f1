package assignments;

/**
 * Asks the course screen to reload its assignment status.
 */
public final class UpdateAssignmentStatusEvent {
}
