/*
 * Dispatches a click by action code: 0 calls openMediatorWithArgs on a HomeDashboardAdapter
 * payload, and any other code starts the due quiz on a LectureQuizFragment payload.
 */
package app.home;

import android.view.View;

import app.presentation.comments.LectureQuizFragment;

public final class SectionActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object payload;

    public SectionActionClickListener(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // A payload of the wrong type for its code fails with a ClassCastException when the view
        // is clicked.
        switch (this.action) {
            case 0: {
                HomeDashboardAdapter.openMediatorWithArgs(((HomeDashboardAdapter) this.payload));
                return;
            }
            default: {
                LectureQuizFragment.startDueQuiz(((LectureQuizFragment) this.payload));
                return;
            }
        }
    }
}
