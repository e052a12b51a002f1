/*
 * Dialog button handler that closes the dialog and marks the activity's module mediator as not in
 * foreground. The content-deleted dialog's positive button does the same two steps.
 */
package de.selvivo.android.ui;

import android.content.DialogInterface;

public final class ModuleMediatorDialogClickListener implements DialogInterface.OnClickListener {
    public final RequestedOrientationActivity activity;

    public ModuleMediatorDialogClickListener(final RequestedOrientationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.moduleMediator.setInForeground(false);
    }
}
