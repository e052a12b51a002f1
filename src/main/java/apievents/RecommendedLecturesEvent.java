package apievents;

/**
 * The recommended lectures could not be loaded.
 */
public final class RecommendedLecturesEvent {
}
