/*
 * Click handler created on each bind by QbankItemsAdapter. It holds the adapter, the row's view
 * holder and the item bound at that time, and passes all three to QbankItemsAdapter.selectItem
 * when the row is clicked.
 */
package app.privovan;

import android.view.View;

import de.selvivo.android.dao.model.qbank.QbankItem;

public final class QbankItemClickListener implements View.OnClickListener {
    public final QbankItemsAdapter adapter;
    public final CurriculumViewHolder holder;
    public final QbankItem item;

    public QbankItemClickListener(QbankItemsAdapter qbankItemsAdapter, CurriculumViewHolder curriculumViewHolder, QbankItem qbankItem) {
        this.adapter = qbankItemsAdapter;
        this.holder = curriculumViewHolder;
        this.item = qbankItem;
    }

    @Override
    public final void onClick(View view) {
        QbankItem item = this.item;
        QbankItemsAdapter.selectItem(adapter, holder, item);
    }
}
