package apievents;

/**
 * Sent after progress was copied onto stored items, with the origin the request was made for.
 */
public final class ProgressUpdatedEvent {
    private final String origin;

    public ProgressUpdatedEvent(String origin) {
        this.origin = origin;
    }

    public final String getOrigin() {
        return this.origin;
    }
}
