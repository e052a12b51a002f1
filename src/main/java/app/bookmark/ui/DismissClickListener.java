/*
 * Handler that dismisses its dialog; used as the cancel button of the delete confirmation.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
