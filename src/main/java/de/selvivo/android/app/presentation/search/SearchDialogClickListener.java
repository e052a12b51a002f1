/*
 * Dialog button listener whose type code picks the action: 0 and 1 leave the dialog open, and
 * every other value dismisses it.
 */
package de.selvivo.android.app.presentation.search;

import android.content.DialogInterface;

public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public SearchDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // The dialog is left as it is.
                return;
            // Type 1 likewise returns without touching the dialog.
            case 1:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
