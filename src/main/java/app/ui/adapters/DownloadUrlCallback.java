/*
 * Receives the download URL that onFileClicked requested and records it through
 * UpdateDownloadTransaction on the Realm instance it was given. It then closes that instance and
 * redraws the list.
 */
package app.ui.adapters;

import de.selvivo.android.model.LearnMaterial;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;

public final class DownloadUrlCallback implements Function1 {
    public final DownloadListAdapter adapter;
    public final Realm realm;
    public final LearnMaterial item;

    public DownloadUrlCallback(DownloadListAdapter downloadListAdapter, Realm realm, LearnMaterial learnMaterial) {
        this.adapter = downloadListAdapter;
        this.realm = realm;
        this.item = learnMaterial;
    }

    @Override
    public final Object invoke(Object value) {
        // The value may be null; onDownloadUrlReceived treats null as a failed request.
        String url = (String) value;
        DownloadListAdapter downloadListAdapter = this.adapter;
        downloadListAdapter.getClass();
        UpdateDownloadTransaction transaction = new UpdateDownloadTransaction(downloadListAdapter, this.item, url);
        try {
            this.realm.executeTransaction(transaction);
        } finally {
            this.realm.close();
        }
        downloadListAdapter.notifyDataSetChanged();
        return null;
    }
}
