/*
 * Opens the options popup for a downloaded file when its thumbnail is tapped.
 */
package app.ui.adapters;

import android.view.View;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadListAdapter.DownloadViewHolder holder;
    public final File file;

    public DownloadClickListener(DownloadListAdapter downloadListAdapter, DownloadListAdapter.DownloadViewHolder downloadViewHolder, File file) {
        this.adapter = downloadListAdapter;
        this.holder = downloadViewHolder;
        this.file = file;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The holder is passed so the popup anchors on this row's thumbnail view.
        DownloadListAdapter.showFileMenu(this.adapter, this.holder, this.file);
    }
}
