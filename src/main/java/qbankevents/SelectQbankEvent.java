package qbankevents;

import de.selvivo.android.dao.model.qbank.QbankItem;

/**
 * Carries the qbank picked in the list.
 */
public final class SelectQbankEvent {
    private final QbankItem item;

    public SelectQbankEvent(QbankItem item) {
        this.item = item;
    }

    public final QbankItem getItem() {
        return this.item;
    }
}
