/*
 * Runs onDownloadUrlReceived inside a Realm write transaction, so the item's preparing and
 * downloading flags change within that transaction.
 */
package app.ui.adapters;

import de.selvivo.android.model.LearnMaterial;

import io.realm.Realm;

public final class UpdateDownloadTransaction implements Realm.Transaction {
    public final DownloadListAdapter adapter;
    public final LearnMaterial item;
    public final String url;

    public UpdateDownloadTransaction(DownloadListAdapter downloadListAdapter, LearnMaterial learnMaterial, String url) {
        this.adapter = downloadListAdapter;
        this.item = learnMaterial;
        this.url = url;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        String url = this.url;
        DownloadListAdapter downloadListAdapter = this.adapter;
        DownloadListAdapter.onDownloadUrlReceived(this.item, downloadListAdapter, url);
    }
}
