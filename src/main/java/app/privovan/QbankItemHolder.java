/*
 * Immutable holder for one QbankItem, set once in the constructor and read through its getter.
 */
package app.privovan;

import de.selvivo.android.dao.model.qbank.QbankItem;

public final class QbankItemHolder {
    private final QbankItem qbankItem;

    public QbankItemHolder(QbankItem qbankItem) {
        this.qbankItem = qbankItem;
    }

    public final QbankItem getQbankItem() {
        return qbankItem;
    }
}
