package app.events;

/**
 * Asks the home screen to redraw its resume section.
 */
public final class SubscriptionCardEvent {
}
