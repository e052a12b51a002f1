package de.selvivo.android.module.medicalcourse.coursetrinity;

import lectureaccess.AssignmentStatusEvent.AccessStatus;

/**
 * Defers the access status dialog. The dialog shows the AccessStatus captured at construction, not
 * a fresh lookup.
 */
public final class CourseRunnable implements Runnable {
    public final CourseTrinityFragment courseFragment;
    public final AccessStatus dataSource;

    public CourseRunnable(CourseTrinityFragment courseTrinityFragment, AccessStatus accessStatus) {
        this.courseFragment = courseTrinityFragment;
        this.dataSource = accessStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CourseTrinityFragment.showAccessStatusDialog(this.courseFragment, this.dataSource);
    }
}
