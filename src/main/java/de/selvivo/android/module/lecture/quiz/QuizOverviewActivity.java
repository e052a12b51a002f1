/*
 * Picks an overview fragment from the "arg_fragment_intance" extra. The two final exam fragments
 * get the intent extras as they are. Any other value opens a QuizOverviewFragment scoped to one
 * lecture. The fragment is only added on first creation, while the sync URI notification and the
 * back callback run on every onCreate.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.quiz.QuizOverviewFragment;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import selvivo.sync.SelvivoSyncAdapter;

public class QuizOverviewActivity extends RequestedOrientationActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme provides an action bar. Otherwise this call throws
        // NullPointerException.
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null){
            Fragment fragment;

            String fragmentInstance = getIntent().getStringExtra("arg_fragment_intance");
            // A switch on a null String throws, so the extra must always be present.
            switch (fragmentInstance) {
                case "learning_path_final_exam":
                    fragment = new FinalExamOverviewFragment();
                    fragment.setArguments(getIntent().getExtras());

                    break;
                case "final_exam_view":
                    fragment = new FinalExamFragment();
                    fragment.setArguments(getIntent().getExtras());

                    break;
                default:
                    // The lecture uid arrives as a decimal string. "42" becomes 42L, and a
                    // non-numeric value throws NumberFormatException. The fragment gets a new
                    // bundle with only scope and id, not the intent extras.
                    long lectureUId = Long.parseLong(getIntent().getExtras().getString("arg_lecture_uid"));
                    fragment = new QuizOverviewFragment();

                    Bundle args = new Bundle();
                    args.putString("scope", "lecture");
                    args.putLong("scope_id", lectureUId);

                    fragment.setArguments(args);

                    break;
            }

            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.replace(R.id.fragment_container, fragment, null);
            fm.commit();
        }

        // Unlike QuizActivity, this notifies on every creation, including recreation, and does not
        // request a sync.
        getContentResolver().notifyChange(SelvivoSyncAdapter.CONTENT_URI, null);
        OnBackPressedDispatcher di= getOnBackPressedDispatcher();
        di.addCallback(new QuizOverviewBackCallback(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the up arrow through the back dispatcher, so the registered callback handles
            // it like the system back button.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
