package de.selvivo.billing.billing_lib;

import common.PurchaseEntry;
import common.PurchasesResultListener;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.r_2;

import products.ProductItem;

public final class PurchaseQueryListener implements PurchasesResultListener {

    public final BillingFlowClient lifecycle;

    public PurchaseQueryListener(BillingFlowClient lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onPurchasesResult(d_2 billingResult, List list) {
        List<ProductItem> productItems = null;
        Log.i("BillingLifecycle", "queryPurchases: purchase list result " + billingResult);

        BillingFlowClient lifecycle = this.lifecycle;

        BillingFlowClient.logPurchases(lifecycle, list);
        BillingFlowClient.getPurchases(lifecycle).postValue(list);

        MutableLiveData<List<ProductItem>> subscriptionPurchases = lifecycle.getSubscriptionPurchases();
        // A null list leaves productItems null, so subscription observers receive null rather than
        // an empty list.
        if (list != null) {
            productItems =
                    new ArrayList<>(r_2.r(list));
            // Every element must be a PurchaseEntry, or the cast throws.
            for (Object item : list) {
                productItems.add(
                        new ProductItem((PurchaseEntry) item)
                );
            }
        }
        subscriptionPurchases.postValue(productItems);
    }
}
