package events;

/**
 * Carries the qbank id received from the server (0 when missing).
 */
public final class QbankIdReceivedEvent {
    private final int qbankId;

    public QbankIdReceivedEvent(int qbankId) {
        this.qbankId = qbankId;
    }

    public final int getQbankId() {
        return this.qbankId;
    }
}
