package topics;

import java.util.List;

/**
 * Carries the topics of a response.
 */
public final class TopicsLoadedEvent {
    private final List topics;

    public TopicsLoadedEvent(List topics) {
        this.topics = topics;
    }
}
