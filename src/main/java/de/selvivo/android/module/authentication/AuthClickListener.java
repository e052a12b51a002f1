/*
 * A single click listener class serves three unrelated screens, and the integer kind given at
 * construction picks which static action runs on the stored target. Kind 0 starts the
 * account-confirm connect flow, kind 1 presses a numeric keyboard key, and any other value hides a
 * spaced-repetition quiz panel.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

public final class AuthClickListener implements View.OnClickListener {
    // Selects which action of the target the click is dispatched to.
    public final int kind;
    /**
     * Cast without a check to the type that kind selects, so a mismatched pair throws
     * ClassCastException on click.
     */
    public final Object target;

    public AuthClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AccountConfirmFragment.onConnectClicked((AccountConfirmFragment) target, view);
                return;
            case 1:
                NumericKeyboard.pressSix((NumericKeyboard) target);
                return;
            default:
                SpacedRepetitionQuestionFragment.hideQuizPanel((SpacedRepetitionQuestionFragment) target);
                return;
        }
    }
}
