/*
 * LiveData observer shared by two fragments and selected by type. Type 0 passes a Boolean to
 * CourseTrinityFragment.updateResumeState. Any other value passes a CourseProgress to
 * SpacedRepetitionFragment.showTotalDueCard.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import androidx.lifecycle.Observer;

import app.ui.RefreshableFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;
import model.CourseProgress;

public final class CourseObserver implements Observer {
    public final int type;
    public final RefreshableFragment target;

    public CourseObserver(RefreshableFragment refreshableFragment, int type) {
        this.type = type;
        this.target = refreshableFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        RefreshableFragment refreshableFragment = this.target;
        // A mismatched target or value type throws ClassCastException on the cast.
        switch (type) {
            case 0:
                CourseTrinityFragment.updateResumeState((CourseTrinityFragment) refreshableFragment, (Boolean) value);
                return;
            default:
                SpacedRepetitionFragment.showTotalDueCard((SpacedRepetitionFragment) refreshableFragment, (CourseProgress) value);
                return;
        }
    }
}
