package status;

import responses.StatusResponse;

/**
 * Carries the schedules card status response.
 */
public final class StatusLoadedEvent {
    private final StatusResponse statusResponse;

    public StatusLoadedEvent(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
