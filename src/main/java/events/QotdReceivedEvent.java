package events;

import qotd.QotdQuestion;

/**
 * Carries the question of the day.
 */
public final class QotdReceivedEvent {
    private final QotdQuestion qotd;

    public QotdReceivedEvent(QotdQuestion qotd) {
        this.qotd = qotd;
    }

    public final QotdQuestion getQotd() {
        return this.qotd;
    }
}
