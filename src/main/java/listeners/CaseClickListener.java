package listeners;

import android.view.View;

import app.privovan.QbankAdapter;

/**
 * The question bank's previous-tests card button (type 1): opens the previous tests.
 */
public final class CaseClickListener implements View.OnClickListener {
    public final QbankAdapter adapter;
    public final int type;

    public CaseClickListener(QbankAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        QbankAdapter.openPreviousTests(this.adapter);
    }
}
