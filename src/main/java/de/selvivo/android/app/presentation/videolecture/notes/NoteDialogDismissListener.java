/*
 * Dialog button handler that dismisses its dialog on any click. The action code given at
 * construction selects a switch branch, and both branches lead to that same dismiss call.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import android.content.DialogInterface;

public final class NoteDialogDismissListener implements DialogInterface.OnClickListener {

    private final int action;

    public NoteDialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        switch (this.action) {
        case 0:
            break;
        default:
            break;
        }
        dialogInterface.dismiss();
    }
}
