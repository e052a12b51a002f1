package app.events;

import app.qotd.Statistics;

/**
 * Carries the statistics of the question of the day.
 */
public final class QotdResultEvent {
    private final Statistics progress;

    public QotdResultEvent(Statistics progress) {
        this.progress = progress;
    }

    public final Statistics getProgress() {
        return this.progress;
    }
}
