/*
 * Wraps an AssignmentsChart in a holder whose field is set once in the constructor and read back
 * through getResponse.
 */
package apievents;

import charts.AssignmentsChart;

/**
 * Carries the assignments chart.
 */
public final class AssignmentsChartEvent {
    private final AssignmentsChart response;

    public AssignmentsChartEvent(AssignmentsChart response) {
        this.response = response;
    }

    public final AssignmentsChart getResponse() {
        return this.response;
    }
}
