/*
 * Click handler shared by two fragments and selected by type. Type 0 forwards to
 * CourseTrinityFragment.onMediatorCallback. Any other value opens HomeMedActivity on its qbank tab
 * from a SpacedRepetitionFragment.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import android.content.Intent;
import android.view.View;

import app.ui.RefreshableFragment;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

public final class CourseClickListener implements View.OnClickListener {
    public final int type;
    public final RefreshableFragment target;

    public CourseClickListener(RefreshableFragment refreshableFragment, int type) {
        this.type = type;
        this.target = refreshableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RefreshableFragment refreshableFragment = this.target;
        // The target must match the type, for example a CourseTrinityFragment for 0, or the cast
        // throws ClassCastException.
        switch (type) {
            case 0:
                CourseTrinityFragment.onMediatorCallback((CourseTrinityFragment) refreshableFragment);
                return;
            default:
                SpacedRepetitionFragment spacedRepetitionFragment = (SpacedRepetitionFragment) refreshableFragment;
                // Has no effect except throwing NullPointerException when the target is null.
                spacedRepetitionFragment.getClass();
                Intent intent = new Intent(spacedRepetitionFragment.getContext(), HomeMedActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so HomeMedActivity
                // becomes its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("Extra_tab", HomeMedActivity.qbankTabPosition);
                spacedRepetitionFragment.startActivity(intent);
                return;
        }
    }
}
