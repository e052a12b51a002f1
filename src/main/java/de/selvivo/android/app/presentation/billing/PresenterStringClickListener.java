/*
 * Dialog button listener that hands the text captured at construction to the fragment's
 * retryPurchaseDelayed. It ignores the button index and makes no dismiss call on the dialog.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class PresenterStringClickListener implements DialogInterface.OnClickListener {
    public final SubscriptionFragment presenter;
    public final String text;

    public PresenterStringClickListener(SubscriptionFragment presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.presenter.retryPurchaseDelayed(this.text);
    }
}
