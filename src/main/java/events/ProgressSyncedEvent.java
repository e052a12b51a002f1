package events;

/**
 * Sent after progress was sent to the server, with the type of item when known.
 */
public final class ProgressSyncedEvent {
    private final String type;

    public ProgressSyncedEvent() {
        this.type = null;
    }

    public ProgressSyncedEvent(String type) {
        this.type = type;
    }
}
