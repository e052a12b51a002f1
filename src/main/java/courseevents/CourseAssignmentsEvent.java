package courseevents;

/**
 * Sent when the assignments of a course changed.
 */
public final class CourseAssignmentsEvent {
}
