package app.event;

import java.util.List;

/**
 * Carries the assignments chart notification: the ids of the question assignments and of the
 * minute assignments, either of which may be missing.
 */
public final class AssignmentsChartNotificationEvent {
    private final Response response;

    public AssignmentsChartNotificationEvent(Response response) {
        this.response = response;
    }

    public final Response getResponse() {
        return this.response;
    }

    public static final class Response {
        private Assignments questionAssignments;
        private Assignments minuteAssignments;

        public final Assignments getQuestionAssignments() {
            return this.questionAssignments;
        }

        public final Assignments getMinuteAssignments() {
            return this.minuteAssignments;
        }
    }

    public static final class Assignments {
        private List<Integer> ids;

        public final List<Integer> getIds() {
            return this.ids;
        }
    }
}
