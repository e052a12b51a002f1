package app.event;

/**
 * Asks the content tab to reload. Carries no data.
 */
public final class ContentTabEvent {
}
