/*
 * Routes a view click by the stored id to one of four actions. Id 0 shows the timer of a
 * NextLectureView, 1 opens the question of the day, 2 opens the self-assignment view of a
 * CourseTrinityFragment, and any other id calls onResetClick on a SpacedRepetitionFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.home.HomeDashboardAdapter;
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

public final class NextLectureSwitchListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public NextLectureSwitchListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                ((NextLectureView) target).showTimer();
                return;
            case 1:
                HomeDashboardAdapter.openQuestionOfTheDay((HomeDashboardAdapter) target);
                return;
            case 2:
                {
                    CourseTrinityFragment courseTrinityFragment = (CourseTrinityFragment) target;
                    // Null is passed as the event argument instead of anything taken from the
                    // clicked view.
                    courseTrinityFragment.onOpenSelfAssignmentViewEvent(null);
                    return;
                }
            default:
                // Covers every id not matched above, so id 3 or any other value expects a
                // SpacedRepetitionFragment target.
                SpacedRepetitionFragment.onResetClick((SpacedRepetitionFragment) target);
                return;
        }
    }
}
