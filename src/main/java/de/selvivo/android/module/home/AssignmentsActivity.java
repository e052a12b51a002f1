/*
 * Hosts a new AssignmentsFragment, passing it the intent's extras as arguments, and maps the
 * toolbar Up button to the back dispatcher.
 */
package de.selvivo.android.module.home;

import app.home.AssignmentsFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class AssignmentsActivity extends RequestedOrientationActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assignments);

        // Skipped on recreation, so the fragment restored by the fragment manager is not joined by
        // a second one from add().
        if (savedInstanceState == null) {
            Fragment fragment = new AssignmentsFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.layout_fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up runs the normal back handling, then still falls through to super and returns its
        // result instead of reporting the event as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
