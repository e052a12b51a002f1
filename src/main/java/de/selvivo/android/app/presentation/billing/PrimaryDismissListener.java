/*
 * Dialog button listener that dismisses its dialog on every click, whichever button index is
 * passed in.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class PrimaryDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
