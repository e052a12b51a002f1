/*
 * Shows an injected SearchEmptyFragment and closes itself once a subscription event finds a free
 * trial the user lacked at creation. onCreate records hasFreeTrial once as a baseline. Each
 * onResume triggers a trial-status check through ApiService. The event handler, run on the main
 * thread, compares the stored baseline with the current value.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ActiveMedicineSubscriptionEvent;

import ui.fragment.SearchEmptyFragment;

import app.prefs.AppSharedPreferences;

public class UnlockContentActivity extends RequestedOrientationActivity {
    SearchEmptyFragment courseFragment;

    AppSharedPreferences userRepository;

    SelvivoApplication application;

    /**
     * Holds the value of hasFreeTrial as read in onCreate, whatever its name suggests.
     */
    private boolean hasMedicineSubscription;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMedicineSubscriptionEvent(ActiveMedicineSubscriptionEvent event) {
        // Finishes only on a change from false to true. For example, false at creation and true
        // now closes the screen; true at creation never does.
        if (!hasMedicineSubscription
            && userRepository.hasFreeTrial()) {

            finish();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        setContentView(R.layout.activity_search);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Only on first creation, because after recreation the FragmentManager restores the
        // fragment and it is not replaced again.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.search_content_frame, courseFragment, "fragment_course");
            transaction.commit();
        }
        hasMedicineSubscription = userRepository.hasFreeTrial();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Unlike the qbank screens, the super call still runs afterwards and its result is
            // returned.
            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ApiService.checkUserTrialStatus(application);
    }
}
