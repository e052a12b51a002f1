/*
 * Shows the injected SubscriptionFragment under a toolbar with an up button. The fragment gets the
 * launching intent's extras. When the stored access level is "premium_active_past_due", the
 * activity also starts PaymentOnHoldActivity and finishes itself.
 */
package de.selvivo.android.module.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.prefs.AppSharedPreferences;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class SubscribedUserActivity extends RequestedOrientationActivity {
    SubscriptionFragment fragment;
    AppSharedPreferences subscriptionManager;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().injectSubscribedUserActivity(this);
        setContentView(R.layout.activity_subscribed_user);
        // TextUtils.equals returns false for a null access level, so a missing value does not
        // redirect.
        if (TextUtils.equals(this.subscriptionManager.getAccessLevel(), "premium_active_past_due")) {
            startActivity(new Intent(this, PaymentOnHoldActivity.class));
            // finish does not stop onCreate, so the toolbar and fragment setup below still run
            // before the activity closes.
            finish();
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_subscribed_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The fragment is placed only on first creation and restored by the fragment manager
        // afterward.
        if (bundle == null) {
            this.fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, this.fragment, "fragment_course");
            transaction.commit();
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Routes this menu id through the back dispatcher, so back callbacks decide what happens.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
