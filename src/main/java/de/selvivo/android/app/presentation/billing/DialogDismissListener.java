/*
 * Dialog button listener whose effect depends on a type fixed at construction: type 0 ignores the
 * click and leaves the dialog open, and any other value dismisses it.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
