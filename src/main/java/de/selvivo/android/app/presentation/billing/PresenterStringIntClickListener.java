/*
 * Dialog button listener that passes the code and title captured at construction, in that order,
 * to the fragment's purchaseProductDelayed.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.DialogInterface;

public final class PresenterStringIntClickListener implements DialogInterface.OnClickListener {
    public final int code;
    public final SubscriptionFragment presenter;
    public final String title;

    /**
     * The argument order here is presenter, code, title, and every click sends the same pair while
     * ignoring the button index.
     */
    public PresenterStringIntClickListener(SubscriptionFragment presenter, int code, String title) {
        this.presenter = presenter;
        this.code = code;
        this.title = title;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String title = this.title;
        this.presenter.purchaseProductDelayed(this.code, title);
    }
}
