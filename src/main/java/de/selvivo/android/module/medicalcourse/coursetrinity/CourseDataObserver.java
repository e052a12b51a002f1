/*
 * LiveData observer shared by two fragments and selected by type. Type 0 passes a Course to
 * CourseTrinityFragment.handleCourseRequestStatus. Any other value passes a CourseSummary to
 * SpacedRepetitionFragment.showTotalDeckCard.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import androidx.lifecycle.Observer;

import app.ui.RefreshableFragment;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;
import model.CourseSummary;

public final class CourseDataObserver implements Observer {
    public final int type;
    public final RefreshableFragment target;

    public CourseDataObserver(RefreshableFragment refreshableFragment, int type) {
        this.type = type;
        this.target = refreshableFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        RefreshableFragment refreshableFragment = this.target;
        // The target and the emitted value must both match the chosen type, or a cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                CourseTrinityFragment.handleCourseRequestStatus((CourseTrinityFragment) refreshableFragment, (Course) value);
                return;
            default:
                SpacedRepetitionFragment.showTotalDeckCard((SpacedRepetitionFragment) refreshableFragment, (CourseSummary) value);
                return;
        }
    }
}
