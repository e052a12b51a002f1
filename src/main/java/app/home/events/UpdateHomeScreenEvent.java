package app.home.events;

/**
 * Asks the home screen to show its empty state when nothing is listed.
 */
public final class UpdateHomeScreenEvent {
}
