/*
 * Hosts one of two injected fragments in the container of the toolbar layout, chosen by the
 * EXTRA_SOURCE intent extra. "register.json" and "google-connect.json" get the LoginFragment in
 * registerFragment. Any other source, including a missing one, gets the AccountConfirmFragment.
 * The intent extras become the chosen fragment's arguments, and a NoopBackPressCallback receives
 * back presses.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.ui.RefreshableFragment;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class MedicalConfirmAccountActivity extends RequestedOrientationActivity {
    AccountConfirmFragment accountConfirmFragment;
    LoginFragment registerFragment;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_toolbar);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().inject(this);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // already in the container, so it is not replaced by a fresh one.
        if (bundle == null) {
            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra("EXTRA_SOURCE");
            FragmentTransaction transaction;
            RefreshableFragment fragment;
            if (!TextUtils.equals(stringExtra, "register.json") && !TextUtils.equals(stringExtra, "google-connect.json")) {
                this.accountConfirmFragment.setArguments(getIntent().getExtras());
                transaction = getSupportFragmentManager().beginTransaction();
                fragment = this.accountConfirmFragment;
            } else {
                this.registerFragment.setArguments(getIntent().getExtras());
                transaction = getSupportFragmentManager().beginTransaction();
                fragment = this.registerFragment;
            }
            transaction.replace(R.id.container, fragment, null);
            transaction.commit();
        }
        // Registered on every creation, unlike the fragment, because dispatcher callbacks belong
        // to each activity instance and are not restored.
        getOnBackPressedDispatcher().addCallback(new NoopBackPressCallback());
    }
}
