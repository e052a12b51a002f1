/*
 * Runnable that calls onTabChanged on its CourseTrinityFragment when posted.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

public final class TabChangeRunnable implements Runnable {
    public final CourseTrinityFragment courseFragment;

    public TabChangeRunnable(CourseTrinityFragment courseTrinityFragment) {
        this.courseFragment = courseTrinityFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes the fixed string "tag", whatever tab is active.
        this.courseFragment.onTabChanged("tag");
    }
}
