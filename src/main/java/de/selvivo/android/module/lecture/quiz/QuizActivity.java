/*
 * Hosts one of three quiz fragments in a single container, chosen from two boolean extras. The
 * fragment is only added on first creation. Dependencies are injected right after the layout is
 * set, and a back callback is registered on every creation. The activity registers with the
 * default EventBus while resumed and unregisters on pause.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

import app.quiz.QuizQuestionFragment;

import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

import selvivo.sync.SelvivoSyncAdapter;
import sync.SyncScheduler;

public class QuizActivity extends RequestedOrientationActivity {

    /**
     * Filled by the app component's inject call below. None of these can be used before it.
     */
    AnalyticsTracker tracker;
    AppSharedPreferences sessionStore;
    ActivityMediator appModule;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);
        boolean useOldQuiz = getIntent().getBooleanExtra("use_old_quiz", false);
        boolean examViewMode = getIntent().getBooleanExtra("final_exam_view", false);
        // Skipped when restoring, because the fragment manager brings back the earlier fragment.
        // This also avoids logging quiz_start twice.
        if (savedInstanceState == null) {
            tracker.logEvent(null, "quiz_start");
            final Fragment fragment;
            final FragmentTransaction fm;
            // Without the exam-view extra, a spaced repetition fragment is shown. In exam view,
            // use_old_quiz picks QuizFragment and otherwise QuizQuestionFragment. All three get
            // the intent extras and the tag "fragment_course".
            if(!examViewMode){
                Bundle arguments = getIntent().getExtras();
                fragment = new SpacedRepetitionQuestionFragment();
                fragment.setArguments(arguments);
                fm = getSupportFragmentManager().beginTransaction();
                fm.replace(R.id.fragment_container, fragment, "fragment_course");
                fm.commit();
            }else{
                if(useOldQuiz){
                    fragment = new QuizFragment();
                    fragment.setArguments(getIntent().getExtras());
                    fm = getSupportFragmentManager().beginTransaction();
                    fm.replace(R.id.fragment_container, fragment, "fragment_course");
                    fm.commit();
                    // Only the QuizFragment branch notifies the sync content URI and requests a
                    // sync.
                    getContentResolver().notifyChange(SelvivoSyncAdapter.CONTENT_URI, null);
                    SyncScheduler.requestSync();
                } else{
                    Bundle arguments = getIntent().getExtras();
                    fragment = new QuizQuestionFragment();
                    fragment.setArguments(arguments);
                    fm = getSupportFragmentManager().beginTransaction();
                    fm.replace(R.id.fragment_container, fragment, "fragment_course");
                    fm.commit();
                }
            }
        }
        OnBackPressedDispatcher di= getOnBackPressedDispatcher();
        // Added on each onCreate, including recreation, because dispatcher callbacks do not
        // survive the activity instance.
        di.addCallback(new QuizBackCallback(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar up arrow through the dispatcher, so it takes the same path as the
            // system back button.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Paired with the register in onResume. Registering twice without this unregister would
        // throw in EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
