/*
 * Dispatches a view click by the stored id to one of three targets. Id 0 triggers the next click
 * on a NextLectureView, 2 opens a learning path in the browser, and any other id calls
 * onStartAgain on a SpacedRepetitionFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.adapter.LearningPathAdapter;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

public final class NextLectureSpacedRepetitionListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public NextLectureSpacedRepetitionListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                ((NextLectureView) target).triggerNextClick();
                return;
            case 2:
                LearningPathAdapter.openLearningPathInBrowser((LearningPathAdapter) target);
                return;
            // Ids 1, 3 and up, and negative ids all land here, so their target must be a
            // SpacedRepetitionFragment.
            default:
                SpacedRepetitionFragment.onStartAgain((SpacedRepetitionFragment) target);
                return;
        }
    }
}
