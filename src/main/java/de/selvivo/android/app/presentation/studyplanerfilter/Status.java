package de.selvivo.android.app.presentation.studyplanerfilter;

/**
 * The assignment statuses the study planner filters by; getStatus gives the value the server uses,
 * empty for all.
 */
public enum Status {
    ALL(""),
    ACTIVE("active"),
    COMPLETED("completed"),
    IN_PROGRESS("in-progress"),
    NOT_ATTEMPTED("not-attempted"),
    NOT_ON_TRACK("not-on-track"),
    OVERDUE("overdue");

    private final String status;

    Status(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
