package events;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;

/**
 * Carries the phrases found on a scanned page, or null.
 */
public final class PhrasesReceivedEvent {
    private final PhrasesResponse phrasesResponse;

    public PhrasesReceivedEvent(PhrasesResponse phrasesResponse) {
        this.phrasesResponse = phrasesResponse;
    }

    public final PhrasesResponse getPhrasesResponse() {
        return this.phrasesResponse;
    }
}
