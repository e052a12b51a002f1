package app.home.events;

import de.selvivo.android.dao.model.courses.Item;
import courses.Observer;

import java.util.List;

/**
 * Carries the curriculum items for the home screen.
 */
public class CurriculumReceivedEvent implements Observer {
    private List<Item> items;

    public CurriculumReceivedEvent(List<Item> items) {
        this.items = items;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    /**
     * Set by the progress request before the event is posted.
     */
    @Override
    public final void setItems(List items) {
        this.items = items;
    }
}
