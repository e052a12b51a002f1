/*
 * Dialog button handler that cancels the dialog, so any cancel listener runs before it closes.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
