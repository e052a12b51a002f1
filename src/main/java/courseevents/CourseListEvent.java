package courseevents;

/**
 * Asks the course screen to reload its courses or lectures.
 */
public final class CourseListEvent {
}
