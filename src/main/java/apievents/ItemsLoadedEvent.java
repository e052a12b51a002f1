package apievents;

import java.util.List;

/**
 * Sent when course items have been stored. Items are set only by the caller that fills the event;
 * the flag, on unless a sender clears it, tells receivers to fetch the progress of the items.
 */
public final class ItemsLoadedEvent {
    private List items;
    private boolean loaded = true;

    public final void setItems(List items) {
        this.items = items;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean shouldLoadProgress() {
        return this.loaded;
    }
}
