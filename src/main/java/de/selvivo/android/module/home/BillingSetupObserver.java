/*
 * Reacts to the billing connection state. A true value asks the billing client observer to query
 * subscriptions; a false value only logs.
 */
package de.selvivo.android.module.home;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class BillingSetupObserver implements Observer {
    public final HomeMedActivity activity;

    public BillingSetupObserver(HomeMedActivity homeMedActivity) {
        this.activity = homeMedActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = HomeMedActivity.homeTabPosition;
        activity.getClass();
        Log.e("getBillingClient", "getBillingClientObsLifecycle onBillingSetupFinished observe");
        // Nothing is queried on false, so a connection that is not set up only leaves the log
        // line.
        if (bool) {
            activity.billingViewModel.getBillingClientLifecycleObserver().querySubscriptions();
        }
    }
}
