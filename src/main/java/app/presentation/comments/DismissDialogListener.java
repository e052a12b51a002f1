/*
 * Dialog button listener that dismisses the dialog for any nonzero mode and does nothing for mode
 * 0. The index of the clicked button is ignored.
 */
package app.presentation.comments;

import android.content.DialogInterface;


public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int n) {
        this.mode = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
