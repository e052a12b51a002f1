package app.home.events;

import de.selvivo.android.dao.model.courses.Item;
import courses.Observer;

import java.util.List;

/**
 * Carries the recommended lectures.
 */
public class RecommendedLecturesReceivedEvent implements Observer {
    private List<Item> recommendations;

    public RecommendedLecturesReceivedEvent(List<Item> recommendations) {
        this.recommendations = recommendations;
    }

    public final List<Item> getRecommendations() {
        return this.recommendations;
    }

    /**
     * Set by the progress request before the event is posted.
     */
    @Override
    public final void setItems(List items) {
        this.recommendations = items;
    }
}
