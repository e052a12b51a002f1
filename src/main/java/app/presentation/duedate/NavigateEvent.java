package app.presentation.duedate;

/**
 * Asks the screen to open the due date dialog. Sent either for one assignment content, with its
 * type and id, the current due date and the assignment id, or with nothing.
 */
public final class NavigateEvent {
    private final String type;
    private final int id;
    private final String dueDate;
    private final int assignmentId;

    public NavigateEvent() {
        this(null, 0, null, 0);
    }

    public NavigateEvent(String type, int id, String dueDate, int assignmentId) {
        this.type = type;
        this.id = id;
        this.dueDate = dueDate;
        this.assignmentId = assignmentId;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getAssignmentId() {
        return assignmentId;
    }
}
