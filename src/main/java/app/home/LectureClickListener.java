/*
 * Dispatches a click by action code: 0 runs openQbankFromChart on a HomeDashboardAdapter, 1 starts
 * a quiz on a LectureQuizFragment, and any other code calls onResumeClicked on a
 * CourseTrinityFragment.
 */
package app.home;

import android.view.View;

import app.presentation.comments.LectureQuizFragment;

public final class LectureClickListener implements View.OnClickListener {


    public final int action;
    public final Object payload;

    public LectureClickListener(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The payload is cast by code without a check, so it must be the type that its code
        // expects.
        switch (this.action) {
            case 0:
                HomeDashboardAdapter.openQbankFromChart(((HomeDashboardAdapter) this.payload));
                return;
            case 1:
                LectureQuizFragment.onStartQuizClick(((LectureQuizFragment) this.payload));
                return;
            default:
                ((de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment) this.payload).onResumeClicked();
                return;
        }
    }
}
