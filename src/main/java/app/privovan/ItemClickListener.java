/*
 * Adapts AdapterView item clicks by passing the owning QbankAdapter and the clicked position to
 * QbankAdapter.selectItem; the view and row id are not used.
 */
package app.privovan;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final QbankAdapter parent;

    public ItemClickListener(QbankAdapter qbankAdapter) {
        this.parent = qbankAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        QbankAdapter.selectItem(parent, position);
    }
}
