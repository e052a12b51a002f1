/*
 * Dialog button listener that dismisses its dialog for any type code except 0, which leaves it
 * open. The pressed button does not matter.
 */
package de.selvivo.android.app.presentation.search;

import android.content.DialogInterface;

public final class SearchDismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public SearchDismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
