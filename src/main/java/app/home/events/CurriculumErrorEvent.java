package app.home.events;

/**
 * The curriculum card could not be loaded.
 */
public final class CurriculumErrorEvent {
}
