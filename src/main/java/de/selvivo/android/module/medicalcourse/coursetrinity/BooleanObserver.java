/*
 * LiveData observer that ignores the emitted value and tells its CourseTrinityFragment to run
 * logFileSizesRetrieved on every change.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public final CourseTrinityFragment courseFragment;

    public BooleanObserver(CourseTrinityFragment courseTrinityFragment) {
        this.courseFragment = courseTrinityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The cast fails with ClassCastException for a non-Boolean value. The result is not used
        // further.
        Boolean bool = (Boolean) value;
        CourseTrinityFragment.logFileSizesRetrieved(this.courseFragment);
    }
}
