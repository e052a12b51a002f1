package topics;

import java.util.List;

/**
 * Carries the subjects of a response.
 */
public final class SubjectsLoadedEvent {
    private final List subjects;

    public SubjectsLoadedEvent(List subjects) {
        this.subjects = subjects;
    }
}
