package app.home.events;

import de.selvivo.android.dao.model.courses.Item;
import java.util.List;

/**
 * Carries the recommended lectures.
 */
public final class RecommendedLecturesReceivedEvent {
    private final List<Item> recommendations;

    public RecommendedLecturesReceivedEvent(List<Item> recommendations) {
        this.recommendations = recommendations;
    }

    public final List<Item> getRecommendations() {
        return this.recommendations;
    }
}
