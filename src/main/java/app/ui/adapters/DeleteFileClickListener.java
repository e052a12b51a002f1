/*
 * Deletes a downloaded file when the dialog's delete button is pressed, then refreshes the
 * download list.
 */
package app.ui.adapters;

import android.content.DialogInterface;

import java.io.File;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter adapter;
    public final File file;

    public DeleteFileClickListener(DownloadListAdapter downloadListAdapter, File file) {
        this.adapter = downloadListAdapter;
        this.file = file;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.adapter.getClass();
        // The delete result is ignored. Notifying the adapter rebinds the rows, which check again
        // whether each file exists.
        this.file.delete();
        this.adapter.notifyDataSetChanged();
    }
}
