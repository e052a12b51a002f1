package lectureaccess;

/**
 * Carries the assignment status of a course: the lecture status for the list and whether the
 * content may be opened.
 */
public final class AssignmentStatusEvent {
    private final String lectureStatus;
    private final AccessStatus accessStatus;

    public AssignmentStatusEvent(String lectureStatus, AccessStatus accessStatus) {
        this.lectureStatus = lectureStatus;
        this.accessStatus = accessStatus;
    }

    public final String getLectureStatus() {
        return this.lectureStatus;
    }

    public final AccessStatus getAccessStatus() {
        return this.accessStatus;
    }

    public enum AccessStatus {
        DISABLED,
        ACCESS_DENIED,
        SERVER_NOT_ACCESSIBLE
    }
}
