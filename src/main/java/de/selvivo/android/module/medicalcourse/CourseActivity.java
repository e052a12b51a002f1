/*
 * Hosts the injected CourseTrinityFragment in the activity_course layout. It passes the launching
 * intent's extras to the fragment as arguments and shows it under the tag "fragment_course".
 */
package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class CourseActivity extends RequestedOrientationActivity {
    CourseTrinityFragment courseFragment;

    @Override
    protected final void onCreate(Bundle bundle) {
        // Passing null discards saved state, so restored fragments are never reattached and the
        // fragment below is placed anew on every creation.
        super.onCreate(null);
        setContentView(R.layout.activity_course);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().injectCourseActivity(this);
        // courseFragment is assigned by the injection call just above, so that call must come
        // first.
        this.courseFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so at most one fragment sits in the container under this tag.
        transaction.replace(R.id.fragment_container, this.courseFragment, "fragment_course");
        transaction.commit();
    }
}
