/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        dialogInterface.dismiss();
    }
}
