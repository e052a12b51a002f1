package duedate;

/**
 * Sent after the detailed progress of a course was updated, whether or not that worked.
 */
public final class CourseProgressUpdatedEvent {
}
