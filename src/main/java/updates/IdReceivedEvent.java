package updates;

/**
 * Carries the id of a response.
 */
public final class IdReceivedEvent {
    private final int id;

    public IdReceivedEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
