package qbankevents;

/**
 * Carries the id of a created test attempt (0 for none).
 */
public final class CreateAttemptWithIdEvent {
    private final int id;

    public CreateAttemptWithIdEvent(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
