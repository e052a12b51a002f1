/*
 * Shows an injected free-trial fragment in this activity's container, handing it the launching
 * intent's extras as arguments. The app component must fill courseFragment before the transaction
 * below uses it, which is why injection comes right after setContentView.
 */
package de.selvivo.android.module.freetrial;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;
import freetrial.FreeTrialOnDemandFragment;

/**
 * Activity hosting the injected free trial on-demand fragment
 */

public class FreeTrialOnDemandActivity extends RequestedOrientationActivity {
    FreeTrialOnDemandFragment courseFragment;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558436);

        ((SelvivoApplication) getApplicationContext()).getAppComponent().injectFreeTrialOnDemandActivity(FreeTrialOnDemandActivity.this);

        // Only on first creation; after recreation the fragment manager restores the fragment
        // tagged "fragment_course", so the freshly injected instance is not added.
        if (savedInstanceState == null) {
            courseFragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_fragment_container, courseFragment, "fragment_course");
            transaction.commit();
        }
    }
}
