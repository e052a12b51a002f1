package scheduleevents;

/**
 * The schedules card could not be loaded.
 */
public final class ScheduleCardEvent {
}
