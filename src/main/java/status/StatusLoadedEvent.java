package status;

import app.home.events.SchedulesCardReceivedEvent;

import responses.StatusResponse;

/**
 * Carries the schedules card response (EP49); it is the home screen's SchedulesCardReceivedEvent under the name the
 * response listener posts it by.
 */
public final class StatusLoadedEvent extends SchedulesCardReceivedEvent {
    private final StatusResponse statusResponse;

    public StatusLoadedEvent(StatusResponse statusResponse) {
        super(statusResponse);
        this.statusResponse = statusResponse;
    }
}
