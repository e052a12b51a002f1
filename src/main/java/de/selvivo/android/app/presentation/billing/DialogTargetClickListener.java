/*
 * Routes a dialog button click by a type fixed at construction. Type 0 casts target to
 * SubscriptionFragment and calls showLoadingDelayed. Any other type casts target to
 * RequestedOrientationActivity, wraps it in a new ModuleMediatorDialogClickListener and forwards
 * the dialog and button index to it.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

import de.selvivo.android.ui.ModuleMediatorDialogClickListener;
import de.selvivo.android.ui.RequestedOrientationActivity;

public final class DialogTargetClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogTargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        // The type selects which handler of the target receives the click.
        switch (type) {
            case 0:
                ((SubscriptionFragment) target).showLoadingDelayed();
                return;
            default:
                // A new wrapper is built on every click, and dialogInterface and which reach it
                // unchanged.
                new ModuleMediatorDialogClickListener((RequestedOrientationActivity) target).onClick(dialogInterface, which);
                return;
        }
    }
}
