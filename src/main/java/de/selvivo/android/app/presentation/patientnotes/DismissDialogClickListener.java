/*
 * Dialog button listener that dismisses the dialog for any button pressed, ignoring which one.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
