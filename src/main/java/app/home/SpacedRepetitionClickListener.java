/*
 * Dispatches a click by action code: 0 runs openQbankFromCard on a HomeDashboardAdapter, 1 opens
 * the mediator screen of a LearningPathAdapter, and any other code opens a video preview on a
 * SpacedRepetitionQuestionFragment.
 */
package app.home;

import android.view.View;

import app.adapter.LearningPathAdapter;

public final class SpacedRepetitionClickListener implements View.OnClickListener {

    public final int action;
    public final Object payload;

    public SpacedRepetitionClickListener(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The code must match the payload's type, since each branch casts it without checking.
        switch (this.action) {
            case 0: {
                HomeDashboardAdapter.openQbankFromCard(((HomeDashboardAdapter) this.payload));
                return;
            }
            case 1: {
                LearningPathAdapter.openMediatorScreen(((LearningPathAdapter) this.payload));
                return;
            }
            default: {
                de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment.openVideoPreview(((de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment) this.payload));
                return;
            }
        }
    }
}
