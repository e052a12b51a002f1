/*
 * Handles one delivered list of queried purchases. It first detaches all of the activity's
 * queried-purchase observers. Then, for every purchase that is unacknowledged and has purchase
 * state 1, it shows a blocking progress dialog and registers the subscription again for the stored
 * user uid. The outcome comes back through the view model's product id and error data, observed by
 * ProgressObserver and StringObserver, which receive the same dialog.
 */
package de.selvivo.android.module.home;

import app.home.ProgressObserver;
import app.home.StringObserver;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import y8.ProductItem;

public final class ResubscribePurchasesObserver implements Observer {
    public final HomeMedActivity activity;

    public ResubscribePurchasesObserver(HomeMedActivity homeMedActivity) {
        this.activity = homeMedActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<ProductItem> list = (List) obj;
        int i = HomeMedActivity.homeTabPosition;
        activity.getClass();
        Log.e("getBillingClient", "getBillingClientObsLifecycle resubscribePurchases observe, receipts.size(): " + list.size());
        // Because observers are removed first, later emissions of the same data reach no observer
        // until onResume adds a new one.
        activity.billingViewModel.getBillingClientLifecycleObserver().getQueriedPurchases().removeObservers(activity);
        for (ProductItem productItem : list) {
            Log.e("resubscribePurchases", "ACCOUNT_ID: " + productItem.getAccountId() + ", getAccountId != null: " + (productItem.getAccountId() != null));
            // Boolean.FALSE.equals treats a null acknowledgement as not matching, so only an
            // explicit false qualifies, and Objects.equals avoids unboxing a null state.
            if (Boolean.FALSE.equals(productItem.isAcknowledged()) && Objects.equals(productItem.getPurchaseState(), 1)) {
                Log.e("TRY TO REGISTER", "getUserUIDPreference: " + activity.preferences.getUserUid() + ",\ngetAccountId: " + productItem.getAccountId() + ",\norderId: " + productItem.getOrderId() + ",\nproductId: " + productItem.getProductId() + ",\npurchaseState: " + productItem.getPurchaseState() + ",\nisAcknowledged: " + productItem.isAcknowledged());
                //PRODUCT NOT CONFIRMED, RESUBSCRIBE
                final ProgressDialog pd = new ProgressDialog(activity);
                pd.setMessage(activity.getString(2132018039));
                // The dialog cannot be cancelled, so the user cannot dismiss it while registration
                // runs.
                pd.setCancelable(false);
                pd.show();

                activity.billingViewModel.registerSubscription(productItem, activity.preferences.requireUserUid(), true);
                // Every qualifying purchase adds its own dialog and observer pair, so two matches
                // leave two dialogs and two observers on each data stream.
                activity.billingViewModel.getProductIdLiveData().observe(activity, new ProgressObserver(activity, pd));
                activity.billingViewModel.getErrorLiveData().observe(activity, new StringObserver(activity, pd, productItem));
            }
        }
    }

}
