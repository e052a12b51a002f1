/*
 * Dispatches a view click by the stored id. Id 0 finishes a ReportMistakeActivity, 1 opens courses
 * from the offline layout of a HomeDashboardAdapter, and any other id starts the memorized quiz of
 * a LectureQuizFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.home.HomeDashboardAdapter;
import app.presentation.comments.LectureQuizFragment;

public final class ReportMistakeClickListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public ReportMistakeClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        // The target is cast per branch, so an id paired with the wrong target type fails with
        // ClassCastException at click time.
        switch (id) {
            case 0:
                ((ReportMistakeActivity) target).finish();
                return;
            case 1:
                HomeDashboardAdapter.openCoursesFromOfflineLayout((HomeDashboardAdapter) target);
                return;
            default:
                LectureQuizFragment.startMemorizedQuiz((LectureQuizFragment) target);
                return;
        }
    }
}
