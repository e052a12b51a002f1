package app.home.events;

import de.selvivo.android.dao.model.courses.Item;
import java.util.List;

/**
 * Carries the curriculum items for the home screen.
 */
public final class CurriculumReceivedEvent {
    private final List<Item> items;

    public CurriculumReceivedEvent(List<Item> items) {
        this.items = items;
    }

    public final List<Item> getItems() {
        return this.items;
    }
}
