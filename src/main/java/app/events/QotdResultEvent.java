package app.events;

import qotd.QotdQuestion;

/**
 * Carries the statistics of the question of the day.
 */
public final class QotdResultEvent {
    private final QotdQuestion progress;

    public QotdResultEvent(QotdQuestion progress) {
        this.progress = progress;
    }

    public final QotdQuestion getProgress() {
        return this.progress;
    }
}
