/*
 * Static setter that gives a CourseActivity its fragment before onCreate attaches it.
 */
package de.selvivo.android.module.medicalcourse;

import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment;

public final class CourseActivityInjector {
    public static void setCourseFragment(CourseActivity courseActivity, CourseTrinityFragment courseTrinityFragment) {
        courseActivity.courseFragment = courseTrinityFragment;
    }
}
