/*
 * Package-private handler that dismisses its dialog; the empty-title warning in
 * BookmarkDetailFragment uses it.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
