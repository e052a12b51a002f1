package events;

import java.util.List;

/**
 * Carries the CME items of a response.
 */
public final class CmeDataEvent {
    private final List items;

    public CmeDataEvent(List items) {
        this.items = items;
    }
}
