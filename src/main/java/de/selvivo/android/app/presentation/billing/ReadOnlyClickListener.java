/*
 * Dialog button listener with an empty onClick, so a click changes neither the dialog nor any
 * other state.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class ReadOnlyClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
