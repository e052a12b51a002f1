/*
 * Dialog button listener that dismisses the dialog on every click, ignoring which button was
 * pressed.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
