/*
 * Screen with an action-bar title and Up arrow that hosts a SyncStatusFragment in its container.
 * Up becomes a back press through the dispatcher, and any other menu item goes to the superclass.
 */
package de.selvivo.android.module.home;

import app.home.SyncStatusFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class SpacedRepetitionResetDeskActivity extends RequestedOrientationActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spaced_repetition_reset_desk);

        getSupportActionBar().setTitle(R.string.spaced_repetition_reset_deck_title);
        // Shows the Up arrow, whose android.R.id.home clicks are handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The container is only filled on first creation; on recreation the fragment manager
        // restores the existing fragment.
        if (savedInstanceState == null) {
            Fragment fragment = new SyncStatusFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up goes through the back dispatcher, so any registered back callbacks run, and then
            // returns false instead of reporting the event as consumed.
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
