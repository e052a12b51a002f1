package app.events;

/**
 * The assignments could not be loaded.
 */
public final class AssignmentsErrorEvent {
}
