package app.bridge;

/**
 * Event that the minifier moved into this package: posted, without data, once the recent
 * lectures of a phase have arrived.
 */
public final class RecentLecturesLoadedEvent {
}
