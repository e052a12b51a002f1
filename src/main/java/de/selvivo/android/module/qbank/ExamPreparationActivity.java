/*
 * Fills this screen with the exam-preparation container fragment, or hands control to the mediator
 * when no user is signed in. onCreate must set the content view before the transaction, because
 * the replace targets a container in that layout. Injection must also come before the user check,
 * which reads the injected application. The toolbar item handled below is routed to the back
 * dispatcher.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.privovan.PrivoVanContainerFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts PrivoVanContainerFragment with back navigation turned on. When there is no current user,
 * nothing is added.
 */
public class ExamPreparationActivity extends RequestedOrientationActivity {
    private PrivoVanContainerFragment fragment;

    SelvivoApplication application;

    ActivityMediator activityMediator;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction;
        setContentView(R.layout.exam_prep_frame);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        // With no user, the mediator's onLowMemory is the only action taken.
        if (application.getCurrentUser() == null) {
            activityMediator.onLowMemory();
        } else {
            fragment = new PrivoVanContainerFragment();
            // Intent extras are forwarded to the fragment. A fresh Bundle stands in when the
            // intent has none, so the flag below can still be set.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putBoolean("SHOW_BACK_NAV", true);
            fragment.setArguments(bundle);
            transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.exam_prep_container, fragment, null);
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            // Returns false even though the back dispatch already ran.
            return false;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
