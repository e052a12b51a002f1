package app.bridge;

/**
 * Event posted, without data, once the recent
 * lectures of a phase have arrived.
 */
public final class RecentLecturesLoadedEvent {
}
