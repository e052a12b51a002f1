/*
 * Posts one Question of statistics to the schedules card; the reference is set once in the
 * constructor and never replaced.
 */
package app.home.events;

import app.qbank.Question;

/**
 * Carries the schedules card statistics.
 */
public class SchedulesCardReceivedEvent {
    private final Question stats;

    public SchedulesCardReceivedEvent(Question stats) {
        this.stats = stats;
    }

    public final Question getStats() {
        return this.stats;
    }
}
