package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog whatever type it holds.
 */
public final class DialogDismissTypeListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissTypeListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // All three branches make the same dismiss call, including the default for any value
        // besides 0 and 1, so type never changes the outcome.
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
