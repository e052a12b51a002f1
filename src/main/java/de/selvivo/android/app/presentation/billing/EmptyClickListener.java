/*
 * Dialog button listener whose onClick does nothing with the dialog or with the button index it
 * receives.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
