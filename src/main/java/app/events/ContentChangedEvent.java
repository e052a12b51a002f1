package app.events;

/**
 * Sent after another category or catalog was selected. Carries no data.
 */
public final class ContentChangedEvent {
}
