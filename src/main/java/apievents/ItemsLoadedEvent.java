package apievents;

import java.util.List;

/**
 * Sent when course items have been stored. Items and the loaded flag are set only by the caller
 * that fills the event; the flag tells receivers to fetch the progress of the items.
 */
public final class ItemsLoadedEvent {
    private List items;
    private boolean loaded;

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
