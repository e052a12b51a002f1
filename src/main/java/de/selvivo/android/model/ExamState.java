package de.selvivo.android.model;

/**
 * The state of the user's final exam, as the server sends it in the exam's "state".
 */
public enum ExamState {
    COMPLETED("completed"),
    NON_COMPLETED("non_completed"),
    FAILED("failed");

    private final String code;

    ExamState(String code) {
        this.code = code;
    }

    public String getExamStateCode() {
        return code;
    }

    /**
     * Null for a code no constant has.
     */
    public static ExamState valueFor(String code) {
        for (ExamState examState : values()) {
            if (examState.code.equals(code)) {
                return examState;
            }
        }
        return null;
    }
}
