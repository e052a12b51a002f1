package app.events;

import de.selvivo.android.dao.model.qbank.QbankItem;
import java.util.List;

/**
 * Carries the live events shown on the home screen.
 */
public final class LiveEvents {
    private final List<QbankItem> items;

    public LiveEvents(List<QbankItem> items) {
        this.items = items;
    }

    public final List<QbankItem> getItems() {
        return this.items;
    }
}
