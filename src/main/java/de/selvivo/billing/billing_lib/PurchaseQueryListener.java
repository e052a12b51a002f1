/*
 * Receives the result of a purchases query and passes the list three ways. The BillingFlowClient
 * processes the raw list first. The same list is then posted unchanged to its purchases LiveData.
 * Finally a list of ProductItem, one built from each Purchase, is posted to its subscription
 * LiveData.
 */
package de.selvivo.billing.billing_lib;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import y8.ProductItem;

public final class PurchaseQueryListener implements PurchasesResponseListener {

    public final BillingFlowClient lifecycle;

    public PurchaseQueryListener(BillingFlowClient lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Stays null when the query hands back no list, so subscription observers get null rather
        // than an empty list.
        List<ProductItem> productItems = null;
        Log.i("BillingLifecycle", "queryPurchases: purchase list result " + billingResult);

        BillingFlowClient lifecycle = this.lifecycle;

        // Processing runs before either post, and the raw list is posted before the mapped one.
        lifecycle.processPurchases(list);
        lifecycle.getPurchases().postValue(list);

        MutableLiveData<List<ProductItem>> subscriptionPurchases = lifecycle.getSubscriptionPurchases();
        if (list != null) {
            // A List is always a Collection, so the list's own size becomes the initial capacity
            // and the default of 10 is not used.
            productItems =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Every element must be a Purchase, or the cast throws.
            for (Object item : list) {
                productItems.add(
                        new ProductItem((Purchase) item)
                );
            }
        }
        subscriptionPurchases.postValue(productItems);
    }
}
