/*
 * Shared click listener whose integer kind picks the action on the stored target. Kind 0 has a
 * VerifyEmailFragment's navigator go to "feedback", and kind 1 opens bookmarks on a home dashboard
 * adapter. Any other value lets a spaced-repetition question fragment proceed if downloaded.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import app.home.HomeDashboardAdapter;

public final class VerifyEmailClickListener implements View.OnClickListener {
    // Selects which action of the target the click is dispatched to.
    public final int kind;
    /**
     * Its type must match kind, since each branch casts it unchecked and a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public VerifyEmailClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) target;
                    // Reads the fragment's package-private navigator directly, so injection must
                    // have run before the button is clicked.
                    ActivityMediator navigator = verifyEmailFragment.navigator;
                    verifyEmailFragment.getContext();
                    navigator.onNavigate("feedback");
                    return;
                }
            case 1:
                HomeDashboardAdapter.openBookmarks((HomeDashboardAdapter) target);
                return;
            default:
                SpacedRepetitionQuestionFragment.proceedIfDownloaded((SpacedRepetitionQuestionFragment) target);
                return;
        }
    }
}
