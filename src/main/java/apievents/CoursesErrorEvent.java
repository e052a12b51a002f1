package apievents;

/**
 * The courses could not be loaded.
 */
public final class CoursesErrorEvent {
}
