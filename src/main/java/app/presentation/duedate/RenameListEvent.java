package app.presentation.duedate;

/**
 * Sent with the categories of a categories response, or with nothing when renaming a list or
 * another request failed.
 */
public final class RenameListEvent {
    private final Object name;

    public RenameListEvent() {
        this.name = null;
    }

    public RenameListEvent(Object name) {
        this.name = name;
    }

    public final Object getName() {
        return this.name;
    }
}
