package de.selvivo.android.module.medicalcourse.coursetrinity;

import lectureaccess.AssignmentStatusEvent;

/**
 * Defers the access status dialog. The dialog shows the event captured at construction, not
 * a fresh lookup.
 */
public final class CourseRunnable implements Runnable {
    public final CourseTrinityFragment courseFragment;
    public final AssignmentStatusEvent dataSource;

    public CourseRunnable(CourseTrinityFragment courseTrinityFragment, AssignmentStatusEvent accessStatus) {
        this.courseFragment = courseTrinityFragment;
        this.dataSource = accessStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CourseTrinityFragment.showAccessStatusDialog(this.courseFragment, this.dataSource);
    }
}
