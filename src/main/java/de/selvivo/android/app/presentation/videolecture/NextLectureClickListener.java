/*
 * Dispatches a view click by the constructor's id. Id 0 runs performNextClick on a
 * NextLectureView, 1 opens courses from quick access on a HomeDashboardAdapter, and every other id
 * retries on a CommentAdapter.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.home.HomeDashboardAdapter;
import app.presentation.comments.CommentAdapter;

public final class NextLectureClickListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public NextLectureClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        // Each branch casts the shared target, so the id and target type must be chosen together
        // or the click throws ClassCastException.
        switch (id) {
            case 0:
                ((NextLectureView) target).performNextClick();
                return;
            case 1:
                HomeDashboardAdapter.openCoursesFromQuickAccess((HomeDashboardAdapter) target);
                return;
            default:
                CommentAdapter.retry((CommentAdapter) target);
                return;
        }
    }
}
