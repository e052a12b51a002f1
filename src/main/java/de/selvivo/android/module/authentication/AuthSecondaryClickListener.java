/*
 * Shared click listener whose integer kind picks the action run on the stored target. Kind 0
 * continues from the account-confirm screen, kind 1 presses a numeric keyboard key, and any other
 * value refreshes a question-bank web fragment.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import app.privovan.QbankWebFragment;

public final class AuthSecondaryClickListener implements View.OnClickListener {
    // Selects which action of the target the click is dispatched to.
    public final int kind;
    /**
     * Must have the type that kind implies, since onClick casts it unchecked. A wrong pairing
     * throws ClassCastException when the view is clicked.
     */
    public final Object target;

    public AuthSecondaryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AccountConfirmFragment.onContinueClicked((AccountConfirmFragment) target, view);
                return;
            case 1:
                NumericKeyboard.pressSeven((NumericKeyboard) target);
                return;
            default:
                {
                    QbankWebFragment fragment = (QbankWebFragment) target;
                    fragment.onRefresh();
                    return;
                }
        }
    }
}
