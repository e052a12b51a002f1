package listeners;

import android.view.View;

import app.privovan.QbankAdapter;

/**
 * The question bank's exam preparation card button (type 2): opens the catalog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final QbankAdapter adapter;
    public final int type;

    public ActionClickListener(QbankAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        QbankAdapter.openCatalog(this.adapter);
    }
}
