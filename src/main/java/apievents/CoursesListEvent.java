package apievents;

/**
 * The course list could not be loaded.
 */
public final class CoursesListEvent {
}
