/*
 * Passes a popup menu choice for a downloaded file on to the delete confirmation.
 */
package app.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.File;

public final class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter adapter;
    public final File file;

    public FileMenuClickListener(DownloadListAdapter downloadListAdapter, File file) {
        this.adapter = downloadListAdapter;
        this.file = file;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadListAdapter.showDeleteConfirmation(this.adapter, this.file, menuItem);
        // Returns true for every item, so the click counts as handled even when
        // showDeleteConfirmation ignores it.
        return true;
    }
}
