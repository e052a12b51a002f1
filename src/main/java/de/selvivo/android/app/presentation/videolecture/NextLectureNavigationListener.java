/*
 * Turns a view click into one of two calls chosen by the stored id. Id 0 shows a NextLectureView,
 * and any other id opens the final exam from a LearningPathAdapter.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.adapter.LearningPathAdapter;

public final class NextLectureNavigationListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public NextLectureNavigationListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                ((NextLectureView) target).show();
                return;
            default:
                // Reached for every id except 0, including negative values, so the target must
                // then be a LearningPathAdapter.
                LearningPathAdapter.openFinalExam((LearningPathAdapter) target);
                return;
        }
    }
}
